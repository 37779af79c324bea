package app.adapter.list.bind.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.adapter.list.bind.data.remote.Callback2;
import app.adapter.list.bind.model.ElementPage;
import app.adapter.list.bind.network.BitmapTransitionView;
import app.content.list.bind.list.ElementData;

@RunWith(RobolectricTestRunner.class)
public class ElementPageTest {

    @Test
    public void thePageIsAskedOfTheAppServerAndItsElementsRead() throws Exception {
        String[] asked = {null};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The answer's field names are hidden strings, read here as the empty name.
            byte[] answer = "{\"\": [{\"\": 1}]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        String before = System.getProperty("server.base.url");
        System.setProperty("server.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            BitmapTransitionView<ElementPage.Item> page = Callback2.INSTANCE.fetch(0, "[]");
            assertTrue(new JSONObject(asked[0]).length() > 0);
            assertEquals(1, page.getItems().size());
            assertTrue(page.getItems().get(0).data instanceof ElementData);

            server.stop(0);
            assertEquals(0, Callback2.INSTANCE.fetch(0, "[]").getItems().size());
        } finally {
            if (before == null) {
                System.clearProperty("server.base.url");
            } else {
                System.setProperty("server.base.url", before);
            }
            server.stop(0);
        }
    }
}
