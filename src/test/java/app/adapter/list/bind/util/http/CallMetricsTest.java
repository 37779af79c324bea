package app.adapter.list.bind.util.http;

import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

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
}
