package app.adapter.list.bind.ui;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.filter.camera.lite.R;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.adapter.list.bind.ui.item.SubjectFragment;
import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class SubjectPageTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start("/", exchange -> {
            String body = exchange.getRequestURI().getPath().endsWith("subjects")
                    ? "[{\"title\":\"Spring\"},{\"title\":\"Summer\"},{\"title\":\"Autumn\"}]" : "[{\"name\":\"T1\"}]";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            LocalServer.reply(exchange, 200, bytes);
        });
    }

    @After
    public void stopServer() {
        LocalServer.stop(server);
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
        LocalServer.waitFor(() -> tabs.getAdapter().getItemCount() == 3, 200, 20);
        ViewPager pager = page.getView().findViewById(R.id.vp_video_template);
        assertEquals(3, pager.getAdapter().getCount());
        SubjectFragment.setCurrentIndex(page, 2);
        assertEquals(2, pager.getCurrentItem());
        ImageView menu = page.getView().findViewById(R.id.iv_subject_tab_menu);
        menu.performClick();
        assertEquals(1, menu.getDrawable().getLevel());
    }
}
