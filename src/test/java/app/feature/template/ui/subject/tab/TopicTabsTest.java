package app.feature.template.ui.subject.tab;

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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class TopicTabsTest {
    private HttpServer server;

    @After
    public void clearServer() {
        System.clearProperty("server.base.url");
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
        server = LocalServer.start("/template/subject/tabs", exchange -> {
            byte[] bytes = "{\"code\":0,\"data\":[{\"title\":\"Hot\"},{\"title\":\"New\"}]}".getBytes(StandardCharsets.UTF_8);
            LocalServer.reply(exchange, 200, bytes);
        });
        SubjectTabFragment page = show();
        RecyclerView tabs = page.getView().findViewById(R.id.rv_tab_Classify);
        LocalServer.waitFor(() -> tabs.getAdapter().getItemCount() == 2, 250, 20);
        ViewPager pager = page.getView().findViewById(R.id.vp_template);
        assertEquals(2, pager.getAdapter().getCount());
        page.scrollToTab(1);
        assertEquals(1, pager.getCurrentItem());
        ImageView menu = page.getView().findViewById(R.id.iv_subject_tab_menu);
        menu.performClick();
        assertEquals(1, menu.getDrawable().getLevel());
        // its view made anew (back from the back stack), the page loads and binds its tabs again
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        ViewPager again = page.getView().findViewById(R.id.vp_template);
        LocalServer.waitFor(() -> again.getAdapter() != null, 250, 20);
        assertEquals(2, again.getAdapter().getCount());
        server.stop(0);

        SubjectTabFragment offline = show();
        RecyclerView keptTabs = offline.getView().findViewById(R.id.rv_tab_Classify);
        LocalServer.waitFor(() -> keptTabs.getAdapter().getItemCount() == 2, 250, 20);
    }
}
