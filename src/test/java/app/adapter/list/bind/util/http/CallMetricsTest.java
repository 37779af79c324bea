package app.adapter.list.bind.util.http;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class CallMetricsTest {
    @Test
    public void eachCallOfTheSharedClientIsReportedWithItsAnswerOrItsError() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            new Thread(() -> {
                try (Socket s = server.accept(); OutputStream out = s.getOutputStream()) {
                    s.getInputStream().read(new byte[4096]);
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\nok".getBytes());
                } catch (Exception ignored) {
                }
            }).start();
            try (Response response = WatermarkLayer.getInstance().newCall(new Request.Builder().url("http://localhost:" + server.getLocalPort() + "/a").build()).execute()) {
                response.body().string();
            }
        }
        try {
            WatermarkLayer.getInstance().newCall(new Request.Builder().url("http://127.0.0.1:1/b").build()).execute();
        } catch (java.io.IOException expected) {
        }
        String log = ShadowLog.getLogsForTag("Analytics").toString();
        assertTrue(log, log.contains("/a, 200"));
        assertTrue(log, log.contains("report [null, -1, "));
    }

    @Test
    public void aCallFollowingAPermanentRedirectIsReported() throws Exception {
        HttpServer server = LocalServer.start("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/old")) {
                exchange.getResponseHeaders().add("Location", "/new");
                LocalServer.reply(exchange, 301, new byte[0]);
            } else {
                LocalServer.reply(exchange, 200, "ok".getBytes());
            }
        });
        try (Response response = WatermarkLayer.getInstance().newCall(new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/old").build()).execute()) {
            response.body().string();
        } finally {
            LocalServer.stop(server);
        }
        String log = ShadowLog.getLogsForTag("Analytics").toString();
        assertTrue(log, log.contains(", 200, "));
    }
}
