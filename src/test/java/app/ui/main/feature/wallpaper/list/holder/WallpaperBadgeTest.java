package app.ui.main.feature.wallpaper.list.holder;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.nornevio.llmbzly.R;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.ads.sdk.core.config.remote.AdConfig;
import app.core.base.vip.VipManager;
import app.core.lib.account.AccountManager;
import app.core.lib.account.UserInfo;
import app.data.repo.local.cache.store.HiddenItems;
import app.ui.main.feature.model.entity.bean.RendererBean;
import lib.account.login.model.state.AccountSession;

@RunWith(RobolectricTestRunner.class)
public class WallpaperBadgeTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        VipManager.INSTANCE.setVip(false);
        AccountManager.instance.signIn(null, null);
        AdConfig.INSTANCE.free = false;
    }

    // The badge that a locked wallpaper gets (0 none), and its free flag (0 none).
    private int[] marks(String id) {
        View view = LayoutInflater.from(app).inflate(R.layout.wallpaper_list_item, null);
        WatermarkLayer holder = new WatermarkLayer(view, null, null);
        holder.bind(new RendererBean(id, "w.jpg", null, 100, 200, 1, 3));
        return new int[]{resource(holder.badgeView), resource(holder.flagView)};
    }

    private static int resource(ImageView view) {
        return view.getVisibility() != View.VISIBLE ? 0 : Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aLockedWallpaperIsOpenToMembersAndSignedInUsersFreeInFreeModeElseLocked() {
        assertEquals(R.drawable.an4, marks("7")[0]);
        AdConfig.INSTANCE.free = true;
        assertEquals(R.drawable.an9, marks("7")[1]);
        app.getSharedPreferences(HiddenItems.PREFS, Context.MODE_PRIVATE).edit().putStringSet("ids", Collections.singleton("7")).commit();
        assertEquals(0, marks("7")[1]);
        AccountManager.instance.signIn(new AccountSession(false), new UserInfo("1", "A", null));
        assertEquals(R.drawable.an_, marks("7")[0]);
        AccountManager.instance.signIn(null, null);
        VipManager.INSTANCE.setVip(true);
        assertEquals(R.drawable.an_, marks("7")[0]);
    }
}
