package app.adapter.list.bind.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.adapter.list.bind.ui.model.renderer.RendererBean;
import app.adapter.list.bind.viewholder.decoder.data.ClickGuard;
import app.adapter.list.bind.viewholder.fragment.HeaderFragment;
import weltera.StateLayout;
import weltera.TemplateView;
import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class TemplatePanelTest {
    private HttpServer server;
    private volatile boolean failing;

    private void serve(String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            LocalServer.reply(exchange, failing ? 500 : 200, bytes);
        });
    }

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/templates/categories", "[{\"key\":\"hot\",\"title\":\"Hot\"}]");
        serve("/templates/list", "[{\"name\":\"Film\"},{\"name\":\"Retro\"}]");
        server.start();
        System.setProperty("server.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        LocalServer.stop(server);
    }

    static class Panel extends ClickGuard {
        final List<Integer> clicks = new ArrayList<>();
        int offset = -1;

        public void bindActions() {
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void onClick(View v) {
            clicks.add(v.getId());
        }
    }

    static class Editor implements HeaderFragment {
        final List<String> calls = new ArrayList<>();

        public void onShow() { calls.add("show"); }
        public boolean isPlaying() { return true; }
        public RendererBean getTemplate() { return new RendererBean("Retro"); }
        public void handleTemplate(RendererBean template) { calls.add("template " + template.getName()); }
    }

    private static void waitFor(StateLayout state) throws InterruptedException {
        for (int i = 0; i < 200 && state.layoutState == StateLayout.LayoutState.LOADING; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void templatePanelListsTheTemplatesAndHandsThePickToTheEditor() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Panel panel = new Panel();
        Editor editor = new Editor();
        panel.setOperation(editor);
        View view = panel.createView(LayoutInflater.from(activity));
        activity.setContentView(view);
        TemplateView templates = view.findViewById(R.id.q8);
        StateLayout state = view.findViewById(R.id.o4);
        assertEquals(0, panel.offset);
        assertTrue(templates.simplePlay);
        assertEquals("Retro", templates.currentTemplate.getName());
        waitFor(state);
        assertEquals(StateLayout.LayoutState.CONTENT, state.layoutState);
        assertEquals(2, templates.templates.size());

        RecyclerView.ViewHolder holder = templates.getAdapter().createViewHolder(templates, 0);
        templates.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performClick();
        view.findViewById(R.id.ani).performClick();
        view.findViewById(R.id.apd).performClick();
        assertEquals(List.of("show", "template Film"), editor.calls);
        assertEquals(List.of(R.id.ani, R.id.apd), panel.clicks);

        failing = true;
        panel.ctaText();
        waitFor(state);
        assertEquals(StateLayout.LayoutState.ERROR, state.layoutState);
        failing = false;
        state.reloadButton.performClick();
        waitFor(state);
        assertEquals(StateLayout.LayoutState.CONTENT, state.layoutState);
    }
}
