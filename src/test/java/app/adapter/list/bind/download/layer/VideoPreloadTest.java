package app.adapter.list.bind.download.layer;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPreloadTest {
    @Test
    public void videoIsCachedOnceThenFoundInTheCache() throws Exception {
        byte[] video = new byte[4096];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v.mp4", exchange -> {
            LocalServer.reply(exchange, 200, video);
        });
        server.start();
        List<String> events = new ArrayList<>();
        BaseCallback.Listener listener = new BaseCallback.Listener() {
            public void onComplete() { events.add("complete"); }
            public void onError() { events.add("error"); }
            public void onCacheHit() { events.add("cached"); }
        };
        try {
            for (int i = 0; i < 2; i++) {
                BaseCallback preload = BaseCallback.BaseCallbackPool.get().acquire();
                preload.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/v.mp4");
                preload.setMaxRetries(-1);
                preload.start(listener);
            }
        } finally {
            server.stop(0);
        }
        assertEquals(List.of("complete", "cached"), events);
    }
}
