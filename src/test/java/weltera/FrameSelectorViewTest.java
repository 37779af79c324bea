package weltera;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nornevio.llmbzly.R;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.adapter.list.bind.cache.download.resource.MenuActionListener;
import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class FrameSelectorViewTest {
    private HttpServer server;

    // The pack config's cache (its groups and the time it was fetched) outlives a test.
    @Before
    @After
    public void forgetConfig() {
        MenuActionListener.NOTIFY.clear();
        MenuActionListener.INSTANCE.preferences().edit().clear().commit();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void framesLoadFromTheServerAsTabsAndAPickedFrameIsHandedOn() throws Exception {
        // The config's field names are hidden strings, which pass through undecoded (empty) here:
        // one group of one frame, after the picker's own "no frame" group.
        byte[] config = "{\"\":[{\"\":[{}]}]}".getBytes(StandardCharsets.UTF_8);
        server = LocalServer.start("/", exchange -> {
            LocalServer.reply(exchange, 200, config);
        });

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        StateLayout state = new StateLayout(activity, null);
        FrameSelectorView view = new FrameSelectorView(activity, null);
        root.addView(state);
        root.addView(view);
        activity.setContentView(root);
        BitmapChangeListener[] picked = {null};
        view.setOnFrameClick(frame -> {
            picked[0] = frame;
            return kotlin.Unit.INSTANCE;
        });

        view.loadFrames(state, 0);
        for (int i = 0; i < 100 && view.groupContainer.getChildCount() == 0; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, view.groupContainer.getChildCount());
        TextView first = (TextView) view.groupContainer.getChildAt(0);
        assertEquals(ContextCompat.getColor(activity, R.color.h8), first.getCurrentTextColor());
        assertEquals(2, view.adapter.getItemCount());

        Shadows.shadowOf(Looper.getMainLooper()).idle();
        view.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1500000, picked[0].getId());
        assertEquals(1500000, view.adapter.selectedGroup);
    }
}
