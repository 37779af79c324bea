package app.ui.base.common.holder;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nornevio.llmbzly.R;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.core.lib.account.AccountManager;
import app.core.lib.account.UserInfo;
import app.ui.base.common.listener.MineHeaderListener;
import cn.credit.account.login.PhoneLoginActivity;
import home.main.AlbumViewHolder;
import lib.account.login.model.state.AccountSession;

@RunWith(RobolectricTestRunner.class)
public class MineHeaderTest {
    @After
    public void signOut() {
        AccountManager.instance.signIn(null, null);
    }

    @Test
    public void theHeaderAsksAGuestToLogInAndShowsASignedInUser() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AlbumViewHolder.INSTANCE.setVip(activity, true);
        View view = LayoutInflater.from(activity).inflate(R.layout.mine_title_header, null);
        TitleViewHolder header = new TitleViewHolder(view, new MineHeaderListener() {
            public void onLoginClick() {
            }

            public void dismiss() {
            }

            public void onRefresh() {
            }
        }, activity.getSupportFragmentManager());
        TextView name = view.findViewById(R.id.b0q), line = view.findViewById(R.id.ax5);

        header.setData(Collections.emptyList(), false, 0);
        assertEquals(activity.getString(R.string.a6m), name.getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.a82).getVisibility());
        name.performClick();
        Intent login = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(true, login.getBooleanExtra("locker_enabled", false));

        AccountManager.instance.signIn(new AccountSession(false), new UserInfo("42", "Ann", null));
        header.setData(Collections.emptyList(), false, 0);
        assertEquals("Ann", name.getText().toString());
        assertEquals(activity.getString(R.string.auw) + "42 ", line.getText().toString());
    }
}
