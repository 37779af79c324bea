package app.core.DownloadResult.Keys.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.filter.camera.lite.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatchVideoDialogTest {
    @Test
    public void watchVideoClosesTheDialogAndRunsTheRewardStep() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StringUtils dialog = new StringUtils();
        int[] watched = new int[1];
        dialog.setCacheKeyPrefix(() -> {
            watched[0]++;
            return Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager(), "watch");
        activity.getSupportFragmentManager().executePendingTransactions();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.shot_ad_view).getVisibility());
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.ll_subscribe).getVisibility());

        dialog.getView().findViewById(R.id.ll_watch_video).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, watched[0]);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("watch"));
    }
}
