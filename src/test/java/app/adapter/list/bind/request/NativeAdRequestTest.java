package app.adapter.list.bind.request;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.adapter.list.bind.ads.config.BaseCallback;
import app.core.base.vip.VipManager;

@RunWith(RobolectricTestRunner.class)
public class NativeAdRequestTest {
    @Test
    public void aSlotAsksAgainOnlyAfterItsIntervalAndNeverForMembers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseCallback.getInstance().values().edit().putInt("7", 60).commit();
        Continuation request = new Continuation(activity, 7, "home", null);
        request.checkAndRequest();
        assertFalse(request.checkCooldown());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(request.checkCooldown());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        VipManager.INSTANCE.setVip(true);
        try {
            assertFalse(request.checkCooldown());
        } finally {
            VipManager.INSTANCE.setVip(false);
        }
    }
}
