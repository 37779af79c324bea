package app.ads.image.dialog.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

// Stand-in for the image-effect server (an outside server that can't be had here), run on this machine; the setting
// "image.server.url" points the app's client (ApiService) at it. A request with a picture gets the effect whose code
// the request names applied to it (1 grey, 2 negative, 3 sepia, any other code leaves it as it is) and is answered with
// the link of the result, which a GET then fetches; a request without a picture is answered with the effect codes.
// The face-analysis requests (face/...) go to FaceAnalysis.
// The field names of the app's requests and answers are hidden strings, which stay undecoded (empty) here.
public final class EffectServer {
    public static final int[] EFFECTS = {1, 2, 3};

    private final HttpServer server;
    private final Map<String, byte[]> results = new ConcurrentHashMap<>();
    private final FaceAnalysis faces = new FaceAnalysis(this, results);

    private EffectServer(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
        server.start();
    }

    public static EffectServer start() throws IOException {
        return new EffectServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod())) {
                byte[] result = results.get(path);
                reply(exchange, result == null ? 404 : 200, result == null ? new byte[0] : result);
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] image = null;
            String params = new String(body, StandardCharsets.UTF_8);
            if (type != null && type.startsWith("multipart/")) {
                String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
                for (String part : new String(body, StandardCharsets.ISO_8859_1).split(boundary)) {
                    int start = part.indexOf("\r\n\r\n");
                    if (start < 0) {
                        continue;
                    }
                    String headers = part.substring(0, start).toLowerCase();
                    String content = part.substring(start + 4, Math.max(start + 4, part.length() - 2));
                    if (headers.contains("content-type: image/")) {
                        image = content.getBytes(StandardCharsets.ISO_8859_1);
                    } else if (headers.contains("application/json")) {
                        params = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    }
                }
            }
            if (path.startsWith("/face/")) {
                JSONObject answer = faces.answer(path, image, new JSONObject(params));
                reply(exchange, answer == null ? 404 : 200, (answer == null ? "No such picture or face" : answer.toString()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject answer = new JSONObject();
            if (image == null) {
                JSONArray effects = new JSONArray();
                for (int code : EFFECTS) {
                    effects.put(new JSONObject().put("", code));
                }
                answer.put("", effects);
            } else {
                BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
                if (picture == null) {
                    reply(exchange, 400, new byte[0]);
                    return;
                }
                String name = "/r/" + results.size() + ".jpg";
                results.put(name, apply(picture, codeOf(new JSONObject(params).optString(""))));
                answer.put("", getUrl() + name.substring(1));
            }
            reply(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            reply(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // The first of the comma-separated codes that the request sends.
    private static int codeOf(String codes) {
        try {
            return Integer.parseInt(codes.split(",")[0].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static byte[] apply(BufferedImage picture, int code) throws IOException {
        BufferedImage out = new BufferedImage(picture.getWidth(), picture.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int rgb = picture.getRGB(x, y);
                int r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
                int grey = (r * 299 + g * 587 + b * 114) / 1000;
                if (code == 1) {
                    r = g = b = grey;
                } else if (code == 2) {
                    r = 255 - r;
                    g = 255 - g;
                    b = 255 - b;
                } else if (code == 3) {
                    r = Math.min(255, grey + 40);
                    g = Math.min(255, grey + 20);
                    b = grey;
                }
                out.setRGB(x, y, r << 16 | g << 8 | b);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "jpg", bytes);
        return bytes.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
