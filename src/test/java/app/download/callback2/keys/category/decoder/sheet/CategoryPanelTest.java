package app.download.callback2.keys.category.decoder.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.download.callback2.keys.callback.Callback2;
import app.download.callback2.keys.category.view.CategoryFragment;
import weltera.BaseActivity;

// No screen in the tree opens the category panel: a bare screen of the app's base hosts it.
@RunWith(RobolectricTestRunner.class)
public class CategoryPanelTest {
    public static final class Host extends BaseActivity {
        @Override
        public int getLayoutId() {
            return 0;
        }
    }

    @Test
    public void thePanelShowsItsPageAndItsButtonsAndLeavingItCloseIt() {
        List<String> told = new ArrayList<>();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BaseCallback panel = new BaseCallback();
        panel.setOperation(new CategoryFragment() {
            public void close() {
                told.add("close");
            }

            public void expand() {
                told.add("expand");
            }

            public void onShow() {
                told.add("shown");
            }
        });
        View view = panel.createView(host.getLayoutInflater());
        host.setContentView(view);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Shown, and its page, once up, expands the panel.
        assertEquals(List.of("shown", "expand"), told);
        told.clear();
        view.findViewById(R.id.j5).performClick();
        view.findViewById(R.id.ani).performClick();
        assertEquals(List.of("close", "expand"), told);
        told.clear();
        assertTrue(panel.onBackPressed());
        assertEquals(List.of("close"), told);
        assertFalse(host.isFinishing());
        try {
            Callback2.mode = 2;
            panel.onBackPressed();
            assertTrue(host.isFinishing());
        } finally {
            Callback2.mode = 0;
        }
    }
}
