package app;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;

/** The tests' local HTTP server (its address in the "server.base.url" property) and their wait loop. */
public final class LocalServer {
    private LocalServer() {
    }

    /** Serves path with handler on 127.0.0.1 (a free port) and points server.base.url at it. */
    public static HttpServer start(String path, HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, handler);
        server.start();
        System.setProperty("server.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    public static void stop(HttpServer server) {
        server.stop(0);
        System.clearProperty("server.base.url");
    }

    /** Sends status and body; an empty body is sent as no body (length -1). */
    public static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Up to tries rounds of sleeping sleepMillis and running the main looper, until done; then asserts done. */
    public static void waitFor(BooleanSupplier done, int tries, long sleepMillis) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            Thread.sleep(sleepMillis);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
