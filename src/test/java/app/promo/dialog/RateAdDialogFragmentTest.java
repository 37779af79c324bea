package app.promo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RateAdDialogFragmentTest {
    private RateAdDialogFragment show(FragmentActivity activity) {
        // as the splash screen's close button does
        RateAdDialogFragment dialog = RateAdDialogFragment.FACTORY.newInstance();
        dialog.setDismissible(true);
        dialog.show(activity.getSupportFragmentManager(), "rate");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void thinkAgainClosesTheDialogAndYesLeavesTheScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RateAdDialogFragment dialog = show(activity);
        View root = dialog.getView();
        // the request flag set after the factory picks the ad slot
        assertEquals(108, dialog.bannerAd.slotId);
        // no ad is loaded, so its slot stays hidden
        assertTrue(root.findViewById(com.filter.camera.lite.R.id.fl_ad_container).getVisibility() != View.VISIBLE);
        root.findViewById(com.filter.camera.lite.R.id.tvThinkAgain).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("rate"));
        assertFalse(activity.isFinishing());

        show(activity).getView().findViewById(com.filter.camera.lite.R.id.tvYes).performClick();
        assertTrue(activity.isFinishing());
    }
}
