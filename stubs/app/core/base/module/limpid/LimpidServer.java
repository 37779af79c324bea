package app.core.base.module.limpid;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

// Stand-in for the photo enhancement server (not reachable here), run on this machine: it
// sharpens the uploaded photo and keeps it under a request id; an empty upload answers 402, one
// that is no picture 406.
public final class LimpidServer {
    private final HttpServer server;
    private final Map<String, byte[]> results = new ConcurrentHashMap<>();

    public LimpidServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/api/limpid/process", this::process);
        server.createContext("/api/limpid/result", this::result);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void process(HttpExchange exchange) throws IOException {
        byte[] upload = read(exchange.getRequestBody());
        BufferedImage photo = upload.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(upload));
        String answer;
        if (upload.length == 0) {
            answer = "{\"code\":402,\"msg\":\"no photo\"}";
        } else if (photo == null) {
            answer = "{\"code\":406,\"msg\":\"not a picture\"}";
        } else {
            BufferedImage rgb = new BufferedImage(photo.getWidth(), photo.getHeight(), BufferedImage.TYPE_INT_RGB);
            rgb.getGraphics().drawImage(photo, 0, 0, null);
            float[] sharpen = {0, -1, 0, -1, 5, -1, 0, -1, 0};
            BufferedImage sharp = new ConvolveOp(new Kernel(3, 3, sharpen), ConvolveOp.EDGE_NO_OP, null).filter(rgb, null);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(sharp, "png", png);
            String id = String.valueOf(results.size() + 1);
            results.put(id, png.toByteArray());
            answer = "{\"code\":0,\"data\":{\"id\":\"" + id + "\"}}";
        }
        send(exchange, 200, answer.getBytes(StandardCharsets.UTF_8));
    }

    private void result(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        byte[] photo = query == null ? null : results.get(query.replace("id=", ""));
        send(exchange, photo == null ? 404 : 200, photo == null ? new byte[0] : photo);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
