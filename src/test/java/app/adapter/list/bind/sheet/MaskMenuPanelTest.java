package app.adapter.list.bind.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.adapter.list.bind.sheet.mask.menu.MenuActionListener;
import app.adapter.list.bind.sheet.operation.MenuOperation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import weltera.CheckToggleView;
import weltera.SpiralGroupView;
import weltera.StateLayout;
import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class MaskMenuPanelTest {
    private HttpServer server;
    private volatile boolean failing;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start("/resources/groups", exchange -> {
            byte[] bytes = "[{\"id\":\"g1\",\"name\":\"Round\"},{\"id\":\"g2\",\"name\":\"Heart\"}]".getBytes(StandardCharsets.UTF_8);
            LocalServer.reply(exchange, failing ? 500 : 200, bytes);
        });
    }

    @After
    public void stopServer() {
        LocalServer.stop(server);
    }

    static class Editor implements MenuOperation {
        final List<String> calls = new ArrayList<>();
        Consumer<Boolean> processing;
        int selected = -1;

        public void onCancel() { calls.add("cancel"); }
        public void close() { calls.add("close"); }
        public void openGallery() { calls.add("gallery"); }
        public void onShow() { calls.add("show"); }
        public void setOnProcessingChanged(Consumer<Boolean> listener) { processing = listener; }
        public int getSelectedIndex() { return selected; }
        public void setSelectedIndex(int index) { selected = index; }
        public String getSelectId() { return "g2"; }
        public void selectGroup(SpiralGroupView.Group group, Function1<Boolean, Unit> onApplied) { calls.add("group " + group.id); }
    }

    private static void waitFor(StateLayout state) throws InterruptedException {
        for (int i = 0; i < 200 && state.layoutState == StateLayout.LayoutState.LOADING; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void maskMenuLoadsTheGroupsAndHandsThePicksToTheEditor() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MenuActionListener panel = new MenuActionListener();
        Editor editor = new Editor();
        panel.setOperation(editor);
        panel.setListener(new app.ui.model.RendererBean("Mask"));
        View view = panel.createView(LayoutInflater.from(activity));
        activity.setContentView(view);
        StateLayout state = view.findViewById(R.id.o4);
        SpiralGroupView groups = view.findViewById(R.id.aql);
        assertEquals("Mask", ((TextView) view.findViewById(R.id.b1d)).getText().toString());
        assertEquals(StateLayout.LayoutState.LOADING, state.layoutState);
        waitFor(state);
        assertEquals(StateLayout.LayoutState.CONTENT, state.layoutState);
        assertEquals(2, groups.groups.size());
        assertEquals("g2", groups.selectId);

        groups.onSpiralClick.invoke(groups.groups.get(0));
        groups.gallery.performClick();
        view.findViewById(R.id.ani).performClick();
        view.findViewById(R.id.j5).performClick();
        assertEquals(List.of("show", "group g1", "gallery", "cancel", "close"), editor.calls);

        editor.selected = 1;
        editor.processing.accept(true);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        CheckToggleView side = view.findViewById(R.id.as0);
        assertEquals(View.VISIBLE, view.findViewById(R.id.a8h).getVisibility());
        assertTrue(side.isChecked());
        side.performClick();
        assertEquals(0, editor.selected);

        failing = true;
        panel.ctaText();
        waitFor(state);
        assertEquals(StateLayout.LayoutState.ERROR, state.layoutState);
    }

    @Test
    public void maskMenuOpensBeforeAnEditorIsSet() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MenuActionListener panel = new MenuActionListener();
        View view = panel.createView(LayoutInflater.from(activity));
        StateLayout state = view.findViewById(R.id.o4);
        waitFor(state);
        assertEquals(StateLayout.LayoutState.CONTENT, state.layoutState);
    }
}
