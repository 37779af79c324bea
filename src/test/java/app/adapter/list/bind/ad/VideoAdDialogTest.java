package app.adapter.list.bind.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.adapter.list.bind.ad.cache.AdCacheManager;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class VideoAdDialogTest {

    @Test
    public void closingAsksFirstAndConfirmingLeaves() {
        // Its window colour is a hidden string, so the dialog cannot start here; it is added to a
        // screen that is only created, and its close button's question is asked directly.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        boolean[] left = {false};
        AdCacheManager dialog = AdCacheManager.CHECK_KEY_FORMAT.create("file:///video.mp4", 0, 0.5, () -> {
            left[0] = true;
            return Unit.INSTANCE;
        });
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "video_ad").commitNow();
        dialog.showExitDialog();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.LAST_CLEAN_TIME_KEY.isShowing());
        dialog.LAST_CLEAN_TIME_KEY.findViewById(R.id.m6).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(left[0]);
        assertFalse(dialog.LAST_CLEAN_TIME_KEY.isShowing());
    }
}
