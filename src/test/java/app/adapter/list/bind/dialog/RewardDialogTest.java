package app.adapter.list.bind.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.adapter.list.bind.cache.AdCacheManager;
import app.core.base.vip.VipManager;
import kotlin.Unit;
import sdk.core.ui.loader.result.AdError;
import sdk.nativead.ui.holder.AdEntry;

@RunWith(RobolectricTestRunner.class)
public class RewardDialogTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private boolean[] watch() {
        boolean[] rewarded = {false};
        BaseCallback dialog = BaseCallback.KEY_PREFIX.create();
        dialog.setCallback(() -> {
            rewarded[0] = true;
            return Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager(), "reward");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ClickGuard.lastClickTime = 0;
        dialog.requireView().findViewById(R.id.tvReWardWatchAD).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        return rewarded;
    }

    @Test
    public void withNoAdToShowTheRewardIsGivenAndTheDialogCloses() {
        assertTrue(watch()[0]);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheRewardIsGivenWithANote() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        assertTrue(watch()[0]);
        assertEquals(activity.getString(R.string.ab9), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void membersGetNoCachedAd() {
        VipManager.INSTANCE.setVip(true);
        try {
            AdCacheManager.preload("reward:space");
            assertFalse(AdCacheManager.LOADING.contains("space"));
            assertFalse(AdCacheManager.showCached("from", "space", null));
        } finally {
            VipManager.INSTANCE.setVip(false);
        }
        // for others the cache loads the space's ad (here it does not fill, and the load ends)
        AdCacheManager.preload("reward:space");
        assertTrue(AdCacheManager.LOADING.contains("space"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdCacheManager.LOADING.contains("space"));
    }

    @Test
    public void anAdThatFailsToShowEndsItsShow() {
        boolean[] finished = {false};
        AdCacheManager ads = new AdCacheManager();
        ads.setListener(new AdCacheManager.AdCacheListener() {
            public void onAdShow(AdEntry adEntry) {}
            public void onAdError(AdError error) {}
            public void onAdLoadFailed(AdError error) {}
            public void onAdClosed() {}
            public void onAdImpression() {}
            public void onAdLoaded() {}
            public void onAdFinished() {
                finished[0] = true;
            }
        });
        ads.showAd(new AdEntry(activity, "space", "reward", null), "from", "space");
        assertTrue(finished[0]);
    }
}
