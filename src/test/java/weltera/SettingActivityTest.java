package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bramerel.edit.free.vip.VipBuyActivity;
import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.core.lib.account.AccountManager;
import app.core.lib.account.UserInfo;
import app.feature.ImageLoader.BaseRenderer.AdsCoreKt.AlbumViewHolder;
import lib.account.login.model.state.AccountSession;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void showsTheSettingsPageWhoseVipEntryOpensThePurchasePage() {
        // as the home page's settings button opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("", "");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(page instanceof AlbumViewHolder);
        assertTrue(page.isVisible());

        ClickGuard.lastClickTime = 0L;
        activity.findViewById(R.id.rlVip).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(VipBuyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aLogoutThatEndsAfterTheSettingsPageClosedLeavesThePageQuietly() {
        AccountManager.instance.signIn(new AccountSession(false), new UserInfo("42", "Ann", null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("", "");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AlbumViewHolder page = (AlbumViewHolder) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        ClickGuard.lastClickTime = 0L;
        controller.get().findViewById(R.id.tv_logout_account).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getLogoutDialogFragment().isAdded());

        // the user confirmed and left; the account service answers only now
        controller.pause().stop().destroy();
        page.doLogout();
        assertFalse(AccountManager.instance.isLoggedIn());
        assertFalse(page.isLoggingOut);
    }
}
