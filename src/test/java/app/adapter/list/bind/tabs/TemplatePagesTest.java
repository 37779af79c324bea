package app.adapter.list.bind.tabs;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.filter.camera.lite.R;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.adapter.list.bind.tabs.pager.AdConfig;
import app.adapter.list.bind.ui.fragment.WatermarkLayer;
import weltera.StateLayout;
import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class TemplatePagesTest {
    private HttpServer server;
    private volatile boolean failing;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = path.endsWith("categories") ? "[{\"key\":\"hot\",\"title\":\"Hot\"},{\"key\":\"new\",\"title\":\"New\"}]"
                    : "[{\"name\":\"T1\"},{\"name\":\"T2\"},{\"name\":\"T3\"}]";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            LocalServer.reply(exchange, failing ? 500 : 200, bytes);
        });
    }

    @After
    public void stopServer() {
        LocalServer.stop(server);
    }

    private AdConfig open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        host.setId(View.generateViewId());
        activity.setContentView(host);
        AdConfig page = new AdConfig();
        activity.getSupportFragmentManager().beginTransaction().add(host.getId(), page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void theTabsAndTheFirstTabsTemplatesComeFromTheServer() throws Exception {
        RendererBean.buildPath.get().loadPages(true);
        AdConfig page = open();
        TabLayout tabs = page.getView().findViewById(R.id.template_tab_layout);
        LocalServer.waitFor(() -> tabs.getTabCount() == 2, 200, 20);
        assertEquals("new", tabs.getTabAt(1).getText().toString());
        ViewPager pager = page.getView().findViewById(R.id.template_vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, page.getView().findViewById(R.id.exception_layout).getVisibility());
        View grid = page.getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView list = grid.findViewById(com.nornevio.llmbzly.R.id.recyclerView);
        LocalServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 200, 20);
    }

    @Test
    public void withNoPagesTheStateViewSaysSo() throws Exception {
        failing = true;
        RendererBean.buildPath.get().loadPages(true);
        AdConfig page = open();
        StateLayout state = page.getView().findViewById(R.id.exception_layout);
        LocalServer.waitFor(() -> state.layoutState == StateLayout.LayoutState.EMPTY, 200, 20);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(0, ((TabLayout) page.getView().findViewById(R.id.template_tab_layout)).getTabCount());
    }

    @Test
    public void aTemplatePageThatTheSystemMakesAgainLoadsItsTemplates() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, WatermarkLayer.Companion.newInstance("Hot", "hot")).commitNow();
        controller.recreate();
        WatermarkLayer page = (WatermarkLayer) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        page.refreshAdapter();
        RecyclerView list = page.getView().findViewById(com.nornevio.llmbzly.R.id.recyclerView);
        LocalServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 200, 20);
    }
}
