package app.ui.panel.drag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.nornevio.llmbzly.R;

import app.ui.operation.Operation;
import app.ui.panel.impl.EmptyPanel;

@RunWith(RobolectricTestRunner.class)
public class BasePanelTest {
    static final class DialogPanel extends BasePanel<Operation> {
        int resets;

        @Override
        public int getLayoutResId() {
            return R.layout.nc_camera_dialog_set_wallpaper;
        }

        @Override
        public void resetDragOffset() {
            resets++;
        }

        @Override
        public void onDestroyView() {
        }
    }

    @Test
    public void panelInflatesOnceAndResetsItsOffsetOnEveryCall() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        DialogPanel panel = new DialogPanel();
        View first = panel.createView(inflater);
        assertSame(first, panel.createView(inflater));
        assertEquals(2, panel.resets);
        assertFalse(panel.onBackPressed());
        assertNull(new EmptyPanel(null).createView(inflater));
    }

    @Test
    public void dragThresholdIsTheConfiguredShareOfTheHeight() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 800);
        assertEquals(200, new DialogPanel().computeDragThreshold(view));
        assertEquals(0, new EmptyPanel(null).computeDragThreshold(view));
    }
}
