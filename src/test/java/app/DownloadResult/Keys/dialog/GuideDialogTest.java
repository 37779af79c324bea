package app.DownloadResult.Keys.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.filter.camera.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import weltera.SafeLottieAnimationView;
import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class GuideDialogTest {
    @Test
    public void theGuidePlaysItsAnimationUntilClosed() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Delay guide = new Delay(activity);
        guide.show();
        SafeLottieAnimationView animation = guide.findViewById(R.id.lottie_cut_guide);
        // the animation loads in the background; the dialog is laid out meanwhile
        LocalServer.waitFor(() -> animation.getComposition() != null, 100, 20);
        // the host never makes a dialog's window visible: its picture is made visible as the window would
        animation.getDrawable().setVisible(true, false);
        assertTrue(guide.isShowing());
        assertTrue(animation.isAnimating());
        guide.findViewById(R.id.iv_close).performClick();
        assertFalse(guide.isShowing());
        assertFalse(animation.isAnimating());
    }
}
