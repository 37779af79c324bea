package app.adapter.list.bind.SubscriptionInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class GenerationTest {
    private HttpServer server;
    private final Map<String, String> answers = new HashMap<>();
    private final Map<String, Integer> codes = new HashMap<>();
    private Layer layer;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] bytes = answers.getOrDefault(path, "{}").getBytes(StandardCharsets.UTF_8);
            LocalServer.reply(exchange, codes.getOrDefault(path, 200), bytes);
        });
        server.start();
        System.setProperty("image.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        layer = new ViewModelProvider(activity).get(Layer.class);
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("image.server.url");
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 400 && data.getValue() == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    @Test
    public void aTemplateComesFromTheServerOrItsErrorCode() throws Exception {
        answers.put("/generate/template", "{\"template\":\"T-7\"}");
        layer.launchRecords("post", 7);
        assertEquals(new Pair<>("T-7", 0), await(layer.openedFromNotify()));
        codes.put("/generate/template", 410);
        Layer second = new Layer();
        second.launchRecords("post", 7);
        Pair<String, Integer> failed = await(second.openedFromNotify());
        assertNull(failed.getFirst());
        assertEquals(Integer.valueOf(410), failed.getSecond());
    }

    @Test
    public void thePollGivesTheFirstFinishedPage() throws Exception {
        answers.put("/generate/result", "{\"pages\":[\"result-1.jpg\",\"result-2.jpg\"]}");
        layer.dialog("query");
        assertEquals(new Pair<>("result-1.jpg", 0), await(layer.extraFooter()));
    }

    @Test
    public void withNoCategoriesNothingIsGenerated() throws Exception {
        layer.fetchRecords("post", null, false);
        Pair<String, Integer> answer = await(layer.extraFooter());
        assertEquals(Integer.valueOf(999), answer.getSecond());
        assertTrue(layer.getCategories().isEmpty());
    }
}
