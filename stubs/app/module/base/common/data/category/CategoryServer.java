package app.module.base.common.data.category;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

// Stand-in for the category server of the filter editor (not reachable here), run on this machine:
// for kind 4 (filters) it answers its filter categories, each filter a 4x5 colour matrix made from
// its tone (grey, sepia) or its brightness; other kinds have no categories; a kind that is no
// number answers 400.
public final class CategoryServer {
    private final HttpServer server;

    public CategoryServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/categories", this::categories);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static String filter(String name, float[] matrix) {
        return "{\"name\":\"" + name + "\",\"matrix\":" + Arrays.toString(matrix) + "}";
    }

    private static float[] tone(float r, float g, float b) {
        return new float[]{0.299f * r, 0.587f * r, 0.114f * r, 0, 0, 0.299f * g, 0.587f * g, 0.114f * g, 0, 0,
                0.299f * b, 0.587f * b, 0.114f * b, 0, 0, 0, 0, 0, 1, 0};
    }

    private static float[] brightness(float scale) {
        return new float[]{scale, 0, 0, 0, 0, 0, scale, 0, 0, 0, 0, 0, scale, 0, 0, 0, 0, 0, 1, 0};
    }

    private void categories(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        int code = 200;
        String answer;
        try {
            int type = Integer.parseInt(query == null ? "" : query.replace("type=", ""));
            answer = type != 4 ? "[]" : "[{\"id\":\"tone\",\"name\":\"Tone\",\"filters\":["
                    + filter("Mono", tone(1, 1, 1)) + "," + filter("Sepia", tone(1.07f, 0.74f, 0.43f)) + "]},"
                    + "{\"id\":\"light\",\"name\":\"Light\",\"filters\":["
                    + filter("Bright", brightness(1.2f)) + "," + filter("Dim", brightness(0.8f)) + "]}]";
        } catch (NumberFormatException e) {
            code = 400;
            answer = "[]";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
