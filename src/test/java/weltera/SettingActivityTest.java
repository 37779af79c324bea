package weltera;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.feature.ImageLoader.BaseRenderer.AdsCoreKt.AlbumViewHolder;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void showsTheSettingsPage() {
        // as the home page's settings button opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("", "");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(page instanceof AlbumViewHolder);
        assertTrue(page.isVisible());
    }
}
