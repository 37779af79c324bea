package app.adapter.list.bind.ui;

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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.adapter.list.bind.ui.item.SubjectFragment;

@RunWith(RobolectricTestRunner.class)
public class SubjectPageTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = exchange.getRequestURI().getPath().endsWith("subjects")
                    ? "[{\"title\":\"Spring\"},{\"title\":\"Summer\"},{\"title\":\"Autumn\"}]" : "[{\"name\":\"T1\"}]";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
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
    public void aSubjectsTabsComeFromTheServerAndATabTurnsThePager() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        host.setId(View.generateViewId());
        activity.setContentView(host);
        SubjectFragment page = SubjectFragment.Companion.newInstance(3, "");
        activity.getSupportFragmentManager().beginTransaction().add(host.getId(), page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tabs = page.getView().findViewById(R.id.rv_subject);
        waitFor(() -> tabs.getAdapter().getItemCount() == 3);
        ViewPager pager = page.getView().findViewById(R.id.vp_video_template);
        assertEquals(3, pager.getAdapter().getCount());
        SubjectFragment.setCurrentIndex(page, 2);
        assertEquals(2, pager.getCurrentItem());
        ImageView menu = page.getView().findViewById(R.id.iv_subject_tab_menu);
        menu.performClick();
        assertEquals(1, menu.getDrawable().getLevel());
    }
}
