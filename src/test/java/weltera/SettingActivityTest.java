package weltera;

import static org.junit.Assert.assertEquals;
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

import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.feature.ImageLoader.BaseRenderer.AdsCoreKt.AlbumViewHolder;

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
        activity.findViewById(R.id.viewVipClick).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(VipBuyActivity.class.getName(), next.getComponent().getClassName());
    }
}
