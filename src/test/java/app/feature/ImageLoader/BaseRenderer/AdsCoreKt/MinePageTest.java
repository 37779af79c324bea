package app.feature.ImageLoader.BaseRenderer.AdsCoreKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.edit.free.vip.VipNotesActivity;
import com.filter.camera.lite.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.core.base.vip.VipManager;
import app.core.lib.account.AccountManager;
import app.core.lib.account.UserInfo;
import app.core.lib.common.widget.LogoutDialogFragment;
import cn.credit.account.login.PhoneLoginActivity;
import lib.account.login.model.state.AccountSession;

@RunWith(RobolectricTestRunner.class)
public class MinePageTest {
    private AppCompatActivity activity;

    // The main screen's pager adds the page to its host like this.
    private AlbumViewHolder showPage() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AlbumViewHolder page = new AlbumViewHolder();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private String text(AlbumViewHolder page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @After
    public void signOut() {
        AccountManager.instance.signIn(null, null);
        VipManager.INSTANCE.setVip(false);
    }

    @Test
    public void signedOutPageOffersLoginAndOpensRecordsAndLogin() {
        AlbumViewHolder page = showPage();
        assertEquals(activity.getString(R.string.a1s), text(page, R.id.tv_logout_account));
        assertEquals(View.GONE, page.getView().findViewById(R.id.rl_withdraw_account).getVisibility());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.rlVip).getVisibility());

        ClickGuard.lastClickTime = 0;
        page.getView().findViewById(R.id.rl_purchase_records).performClick();
        assertEquals(VipNotesActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ClickGuard.lastClickTime = 0;
        page.getView().findViewById(R.id.tv_login).performClick();
        assertEquals(PhoneLoginActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInVipSeesAccountAndLogsOutThroughTheDialog() {
        AccountManager.instance.signIn(new AccountSession(false), new UserInfo("42", "Ann", null));
        VipManager.INSTANCE.setVip(true);
        AlbumViewHolder page = showPage();
        assertEquals("Ann", text(page, R.id.tv_login));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.rl_withdraw_account).getVisibility());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.has_vip_layout).getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.rlVip).getVisibility());

        page.getView().findViewById(R.id.tv_logout_account).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        LogoutDialogFragment dialog = page.getLogoutDialogFragment();
        assertNotNull(dialog.getView());
        dialog.getView().findViewById(R.id.app_rest_logout_confirm).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.a1s), text(page, R.id.tv_logout_account));
        assertEquals(View.GONE, page.getView().findViewById(R.id.rl_withdraw_account).getVisibility());
    }
}
