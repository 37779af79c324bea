package app.DownloadResult.Keys.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.filter.camera.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideDialogTest {
    @Test
    public void theGuidePlaysItsAnimationUntilClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Delay guide = new Delay(activity);
        guide.show();
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.iv_close).performClick();
        assertFalse(guide.isShowing());
    }
}
