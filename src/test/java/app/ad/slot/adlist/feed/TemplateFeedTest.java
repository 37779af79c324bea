package app.ad.slot.adlist.feed;

import static org.junit.Assert.assertEquals;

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

import java.nio.charset.StandardCharsets;

import weltera.PageLoadStateView;
import app.LocalServer;

// The template feed page against a template server on this machine.
@RunWith(RobolectricTestRunner.class)
public class TemplateFeedTest {
    private HttpServer server;
    private volatile boolean failing;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start("/templates/feed/3", exchange -> {
            String body = exchange.getRequestURI().getQuery().equals("page=1")
                    ? "[{\"key\":\"k1\",\"title\":\"Spring\"},{\"key\":\"k2\",\"title\":\"Summer\"}]" : "[]";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            LocalServer.reply(exchange, failing ? 500 : 200, bytes);
        });
    }

    @After
    public void stopServer() {
        LocalServer.stop(server);
    }

    @Test
    public void aFailedFirstLoadOffersAReloadThatShowsTheFeedAndItsEnd() throws Exception {
        failing = true;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BitmapTransitionView page = new BitmapTransitionView(3);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        PageLoadStateView state = page.getView().findViewById(R.id.page_load_state_view);
        LocalServer.waitFor(() -> state.reloadButton.getVisibility() == View.VISIBLE, 200, 20);

        failing = false;
        state.reloadButton.performClick();
        RecyclerView list = page.getView().findViewById(R.id.rv_template_feed);
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 3 && state.getVisibility() == View.GONE, 200, 20);
        assertEquals("Summer", ((Layer) list.getAdapter()).getData(1).getTitle());
        // a short feed ends when its last row shows
        LocalServer.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 2000);
            View last = list.getLayoutManager().findViewByPosition(2);
            return last != null && ((TextView) last).getText().toString().equals(activity.getString(R.string.feed_no_more));
        }, 200, 20);
    }

    @Test
    public void aPageWhoseViewIsMadeAgainLoadsItsFeedAgain() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BitmapTransitionView page = new BitmapTransitionView(3);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        LocalServer.waitFor(() -> ((RecyclerView) page.getView().findViewById(R.id.rv_template_feed)).getAdapter().getItemCount() == 3, 200, 20);
        // taken off the screen and put back, as from the back stack: the same page with a new view
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        LocalServer.waitFor(() -> ((RecyclerView) page.getView().findViewById(R.id.rv_template_feed)).getAdapter().getItemCount() == 3, 200, 20);
    }
}
