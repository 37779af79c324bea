package app.adapter.list.bind.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.filter.camera.lite.R;
import com.google.android.material.tabs.TabLayout;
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

import app.adapter.list.bind.tabs.pager.AdConfig;
import weltera.StateLayout;

@RunWith(RobolectricTestRunner.class)
public class TemplatePagesTest {
    private HttpServer server;
    private volatile boolean failing;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = path.endsWith("categories") ? "[{\"key\":\"hot\",\"title\":\"Hot\"},{\"key\":\"new\",\"title\":\"New\"}]"
                    : "[{\"name\":\"T1\"},{\"name\":\"T2\"},{\"name\":\"T3\"}]";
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
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("new", tabs.getTabAt(1).getText().toString());
        ViewPager pager = page.getView().findViewById(R.id.template_vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, page.getView().findViewById(R.id.exception_layout).getVisibility());
        View grid = page.getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView list = grid.findViewById(com.nornevio.llmbzly.R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void withNoPagesTheStateViewSaysSo() throws Exception {
        failing = true;
        RendererBean.buildPath.get().loadPages(true);
        AdConfig page = open();
        StateLayout state = page.getView().findViewById(R.id.exception_layout);
        waitFor(() -> state.layoutState == StateLayout.LayoutState.EMPTY);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(0, ((TabLayout) page.getView().findViewById(R.id.template_tab_layout)).getTabCount());
    }
}
