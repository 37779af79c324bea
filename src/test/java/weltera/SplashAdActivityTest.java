package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import com.filter.camera.lite.R;

import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.promo.dialog.RateAdDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {
    @Test
    public void anUnfilledInterstitialIsReportedAndTheCloseButtonAsksForARating() {
        SplashAdActivity activity = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_ad_container).getVisibility());

        ClickGuard.lastClickTime = 0L; // no click of an earlier test within the guard's interval
        SplashAdActivity.onBgClick(activity, activity.findViewById(R.id.ivBg));
        assertEquals(View.GONE, activity.findViewById(R.id.circle_progress_bar).getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.nornevio.llmbzly.R.string.ar_), ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());

        activity.findViewById(R.id.ivClose).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.dialogShown);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof RateAdDialogFragment);
    }
}
