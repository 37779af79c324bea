package app.core.DownloadResult.Keys.feature.template.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.network.BitmapTransitionView;
import app.data.template.model.page.Page;
import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class TemplateRepositoryTest {
    private HttpServer server;
    private final List<String> asked = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start("/", exchange -> {
            asked.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The answer's code and data are hidden names, both read here as the empty name: code 1.
            byte[] answer = "{\"\": 1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
    }

    @After
    public void stopServer() {
        LocalServer.stop(server);
    }

    @Test
    public void aListIsAskedOfTheTemplateServerWithItsId() throws Exception {
        BitmapTransitionView<Page> list = BaseCallback.INSTANCE.loadList("7");
        assertEquals(1, asked.size());
        assertEquals("7", new JSONObject(asked.get(0)).getString(""));
        assertTrue(list.getItems().isEmpty());
    }

    @Test
    public void aTypesFirstPageIsNotAskedAgainWhileItsListIsFresh() throws Exception {
        BaseCallback.INSTANCE.fetchPageWithTime(0L, 15, 2);
        assertEquals(1, asked.size());
        BaseCallback.INSTANCE.saveCheckInfo(new JSONObject("{\"\": [{}]}"), 2);
        BaseCallback.INSTANCE.fetchPageWithTime(0L, 15, 2);
        assertEquals(1, asked.size());
        BaseCallback.INSTANCE.fetchPageWithTime(1L, 15, 2);
        assertEquals(2, asked.size());
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", 0).edit().putInt("cache_hours", 0).commit();
        BaseCallback.INSTANCE.fetchPageWithTime(0L, 15, 2);
        assertEquals(3, asked.size());
    }

    @Test
    public void aLockedTemplateIsAvailableOnlyOnceItsIdIsUnlocked() throws Exception {
        // Hidden names all read as the empty name: the template's id is "1" and its limit 1, so it is locked.
        JSONObject answer = new JSONObject("{\"\": [{\"\": 1}]}");
        assertFalse(BaseCallback.INSTANCE.parseDetail(answer).getItems().get(0).isAvailable());
        app.ad.slot.adlist.db.ImageLoader.BaseCallback.insertOne("1");
        assertTrue(BaseCallback.INSTANCE.parseDetail(answer).getItems().get(0).isAvailable());
    }
}
