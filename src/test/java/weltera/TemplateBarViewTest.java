package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.base.common.data.model.entity.renderer.TemplateBarItem;
import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class TemplateBarViewTest {
    @Test
    public void theBarShowsTheCategorysBarTemplatesHandsOnAPickedOneAndShowsAFailedLoad() throws Exception {
        HttpServer server = LocalServer.start("/templates/list", exchange -> {
            boolean known = "key=7".equals(exchange.getRequestURI().getQuery());
            byte[] body = "[{\"id\":\"a\",\"type\":4,\"name\":\"A\"},{\"id\":\"x\",\"type\":1,\"name\":\"X\"},{\"id\":\"b\",\"type\":4,\"name\":\"B\"}]"
                    .getBytes(StandardCharsets.UTF_8);
            LocalServer.reply(exchange, known ? 200 : 500, known ? body : new byte[0]);
        });
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            TemplateBarView bar = new TemplateBarView(activity, null);
            List<TemplateBarItem> picked = new ArrayList<>();
            bar.setOnTemplateHandleListener(picked::add);
            new File(activity.getFilesDir(), "templates/b").mkdirs();

            bar.updateSelection(7, null);
            waitFor(() -> bar.templates != null);
            assertEquals("[a, b]", bar.templates.toString());
            assertEquals(2, bar.recyclerView.getAdapter().getItemCount());
            assertEquals(StateLayout.LayoutState.CONTENT, bar.errorView.layoutState);
            new ItemSelectionHandler(bar).invoke(1);
            assertEquals("[b]", picked.toString());
            assertTrue(picked.get(0).isLoaded());

            // taken off the screen and put back, the bar still loads
            ViewGroup root = activity.findViewById(android.R.id.content);
            root.addView(bar);
            root.removeView(bar);
            root.addView(bar);
            bar.updateSelection(8, null);
            waitFor(() -> bar.errorView.layoutState == StateLayout.LayoutState.ERROR);
        } finally {
            LocalServer.stop(server);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
