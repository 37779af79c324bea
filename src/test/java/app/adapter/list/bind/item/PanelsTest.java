package app.adapter.list.bind.item;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nornevio.llmbzly.R;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.adapter.list.bind.cache.download.resource.MenuActionListener;
import app.adapter.list.bind.item.detail.spiral.BannerAd;
import app.adapter.list.bind.item.host.SpiralHost;
import app.adapter.list.bind.item.sheet.FrameSheet;
import app.ui.model.RendererBean;
import weltera.BitmapChangeListener;
import weltera.FrameSelectorView;
import weltera.SpiralView;
import weltera.StateLayout;
import app.LocalServer;

// The frame and spiral panels, hosted as their code expects: an operation set, a title given, the
// view created from the panel's layout.
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {
    private HttpServer server;
    private volatile boolean failing;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        MenuActionListener.NOTIFY.clear();
        MenuActionListener.INSTANCE.preferences().edit().clear().commit();
        server = LocalServer.start("/", exchange -> {
            // The frame config's field names are hidden strings, undecoded (empty) here.
            String body = exchange.getRequestURI().getPath().endsWith("resources/spirals")
                    ? "[{\"name\":\"s1\"},{\"name\":\"s2\"}]" : "{\"\":[{\"\":[{}]}]}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            LocalServer.reply(exchange, failing ? 500 : 200, bytes);
        });
    }

    @After
    public void stopServer() {
        LocalServer.stop(server);
        MenuActionListener.NOTIFY.clear();
    }

    private static void waitFor(StateLayout state) throws InterruptedException {
        for (int i = 0; i < 200 && state.layoutState == StateLayout.LayoutState.LOADING; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void framePanelLoadsTheFramesAndHandsAPickToItsSheet() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.adapter.list.bind.item.util.detail.AdConfig panel = new app.adapter.list.bind.item.util.detail.AdConfig();
        panel.setOperation(new FrameSheet() {
            public void refresh() { calls.add("refresh"); }
            public void selectFrame(BitmapChangeListener frame) { calls.add("frame " + frame.getId()); }
            public void show() { calls.add("show"); }
            public void close() { calls.add("close"); }
        });
        panel.setListener(new RendererBean("Frame"));
        View view = panel.createView(LayoutInflater.from(activity));
        activity.setContentView(view);
        assertEquals("Frame", ((TextView) view.findViewById(R.id.b1d)).getText().toString());
        FrameSelectorView frames = view.findViewById(R.id.sp);
        for (int i = 0; i < 100 && frames.groupContainer.getChildCount() == 0; i++) {
            Thread.sleep(50);
            idle(0);
        }
        idle(0);
        frames.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        view.findViewById(R.id.ani).performClick();
        frames.getCloseMenu().invoke();
        view.findViewById(R.id.j5).performClick();
        idle(500);
        assertEquals(List.of("refresh", "frame 1500000", "show", "close", "close"), calls);
    }

    @Test
    public void spiralPanelLoadsTheSpiralsAndHandsAPickToItsHost() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.adapter.list.bind.item.detail.spiral.AdConfig panel = new app.adapter.list.bind.item.detail.spiral.AdConfig();
        panel.setOperation(new SpiralHost() {
            public void showContent() { calls.add("content"); }
            public void setVisible() { calls.add("hide"); }
            public void bindBanner(BannerAd spiral) { calls.add("spiral " + spiral.name); }
            public void close() { calls.add("close"); }
        });
        panel.setListener(new RendererBean("Spiral"));
        View view = panel.createView(LayoutInflater.from(activity));
        activity.setContentView(view);
        StateLayout state = view.findViewById(R.id.o4);
        SpiralView spirals = view.findViewById(R.id.aql);
        assertEquals("Spiral", ((TextView) view.findViewById(R.id.b1d)).getText().toString());
        waitFor(state);
        idle(0);
        assertEquals(StateLayout.LayoutState.CONTENT, state.layoutState);
        spirals.list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, spirals.adapter.selectedPosition);
        view.findViewById(R.id.ani).performClick();
        spirals.close.performClick();
        view.findViewById(R.id.j5).performClick();
        idle(500);
        assertEquals(List.of("content", "spiral s2", "hide", "close", "close"), calls);

        failing = true;
        state.reloadButton.performClick();
        waitFor(state);
        assertEquals(StateLayout.LayoutState.ERROR, state.layoutState);
        panel.onDestroyView();
        assertEquals(0, spirals.adapter.getItemCount());
    }
}
