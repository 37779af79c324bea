package app.feature.template.ui.subject.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.filter.camera.lite.R;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TopicTabsTest {
    private HttpServer server;

    @After
    public void clearServer() {
        System.clearProperty("server.base.url");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static SubjectTabFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        host.setId(View.generateViewId());
        activity.setContentView(host);
        SubjectTabFragment page = SubjectTabFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(host.getId(), page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void tabsComeFromTheServerAndAreKeptForWhenItIsAway() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/template/subject/tabs", exchange -> {
            byte[] bytes = "{\"code\":0,\"data\":[{\"title\":\"Hot\"},{\"title\":\"New\"}]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("server.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        SubjectTabFragment page = show();
        RecyclerView tabs = page.getView().findViewById(R.id.rv_tab_Classify);
        waitFor(() -> tabs.getAdapter().getItemCount() == 2);
        ViewPager pager = page.getView().findViewById(R.id.vp_template);
        assertEquals(2, pager.getAdapter().getCount());
        page.scrollToTab(1);
        assertEquals(1, pager.getCurrentItem());
        ImageView menu = page.getView().findViewById(R.id.iv_subject_tab_menu);
        menu.performClick();
        assertEquals(1, menu.getDrawable().getLevel());
        server.stop(0);

        SubjectTabFragment offline = show();
        RecyclerView keptTabs = offline.getView().findViewById(R.id.rv_tab_Classify);
        waitFor(() -> keptTabs.getAdapter().getItemCount() == 2);
    }
}
