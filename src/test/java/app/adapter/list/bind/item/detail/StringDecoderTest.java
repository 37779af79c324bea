package app.adapter.list.bind.item.detail;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.filter.camera.lite.R;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.adapter.list.bind.item.grid.Adapter;
import app.adapter.list.bind.video.Item;
import app.LocalServer;
import app.adapter.list.bind.api.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class StringDecoderTest {
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void theCategoryPageShowsItsVideosFromTheServerAndRefreshReloadsThem() throws Exception {
        server = LocalServer.start("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String ids = exchange.getRequestURI().getQuery().replaceAll(".*ids=", "");
            String body = path.endsWith("/video/category")
                    ? "{\"classifyId\":5,\"classifyName\":\"n\",\"describe\":\"d\",\"banner\":\"b\",\"icon\":\"i\","
                    + "\"videoTemplateVos\":[{\"id\":1,\"coverUrl\":\"c1\"},{\"id\":2,\"coverUrl\":\"c2\"}]}"
                    : "[{\"id\":" + ids.replace(",", ",\"coverUrl\":\"new\"},{\"id\":") + ",\"coverUrl\":\"new\"}]";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            LocalServer.reply(exchange, path.startsWith("/video/") ? 200 : 404, bytes);
        });

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StringDecoder page = StringDecoder.handler.newInstance(5, 5);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = page.getView().findViewById(R.id.rv_video_list);
        Adapter adapter = (Adapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("c2", ((Item) adapter.getData(1)).getCoverUrl());

        page.onRefresh();
        for (int i = 0; i < 100 && "c2".equals(((Item) adapter.getData(1)).getCoverUrl()); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, ((Item) adapter.getData(1)).getId());
        assertEquals("new", ((Item) adapter.getData(1)).getCoverUrl());
    }

    @Test
    public void aTapAfterARefreshThatDroppedAVideoOpensTheTappedVideo() throws Exception {
        server = LocalServer.start("/", exchange -> {
            String body = exchange.getRequestURI().getPath().endsWith("/video/category")
                    ? "{\"classifyId\":6,\"videoTemplateVos\":[{\"id\":1},{\"id\":2}]}" : "[{\"id\":2}]";
            LocalServer.reply(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StringDecoder page = StringDecoder.handler.newInstance(6, 6);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.rv_video_list);

        page.onRefresh();
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null, 100, 50);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ServerConfig.getBaseUrl() + "video/2", Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
