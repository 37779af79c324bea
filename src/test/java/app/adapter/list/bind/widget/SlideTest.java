package app.adapter.list.bind.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SlideTest {
    @Test
    public void slidingOutMovesTheContentUpByItsHeightAndReports() {
        View content = new View(RuntimeEnvironment.getApplication());
        content.layout(0, 0, 100, 40);
        boolean[] done = {false};
        Toaster.INSTANCE.slide(false, null, content, () -> done[0] = true);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(-40f, content.getY(), 0.01f);
        assertTrue(done[0]);
    }
}
