package lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import base.locker.sdk.core.LockerSdk;
import cn.credit.account.login.PhoneLoginActivity;

@RunWith(RobolectricTestRunner.class)
public class LockerManagerTest {
    @Test
    public void appStartHandsTheLockerItsConfigWhichStaysOff() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, LockerManager.INSTANCE.getContext());
        assertSame(LockerManager.resourceIds, LockerSdk.last.mode);
        assertSame(LockerManager.watermarkLayer, LockerSdk.last.watermark);
        assertFalse(LockerSdk.last.started);
    }

    @Test
    public void loginCodesOpenPhoneLoginAndUnlockCodesShowTheirText() {
        Application app = RuntimeEnvironment.getApplication();
        LockerManager.watermarkLayer.onResult(app, -4116, "try later");
        assertEquals("try later", ShadowToast.getTextOfLatestToast());
        LockerManager.watermarkLayer.onResult(app, 200, "");
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        for (int code : new int[]{40005, 40012, 40602, 40603}) {
            LockerManager.watermarkLayer.onResult(app, code, "");
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
