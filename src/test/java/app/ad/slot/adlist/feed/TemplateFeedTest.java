package app.ad.slot.adlist.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import weltera.PageLoadStateView;

// The template feed page against a template server on this machine.
@RunWith(RobolectricTestRunner.class)
public class TemplateFeedTest {
    private HttpServer server;
    private volatile boolean failing;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/templates/feed/3", exchange -> {
            String body = exchange.getRequestURI().getQuery().equals("page=1")
                    ? "[{\"key\":\"k1\",\"title\":\"Spring\"},{\"key\":\"k2\",\"title\":\"Summer\"}]" : "[]";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(failing ? 500 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("server.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("server.base.url");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aFailedFirstLoadOffersAReloadThatShowsTheFeedAndItsEnd() throws Exception {
        failing = true;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BitmapTransitionView page = new BitmapTransitionView(3);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        PageLoadStateView state = page.getView().findViewById(R.id.page_load_state_view);
        waitFor(() -> state.reloadButton.getVisibility() == View.VISIBLE);

        failing = false;
        state.reloadButton.performClick();
        RecyclerView list = page.getView().findViewById(R.id.rv_template_feed);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && state.getVisibility() == View.GONE);
        assertEquals("Summer", ((Layer) list.getAdapter()).getData(1).getTitle());
        // a short feed ends when its last row shows
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 2000);
            View last = list.getLayoutManager().findViewByPosition(2);
            return last != null && ((TextView) last).getText().toString().equals(activity.getString(R.string.feed_no_more));
        });
    }
}
