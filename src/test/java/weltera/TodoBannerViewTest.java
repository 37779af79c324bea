package weltera;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.filter.camera.lite.limpid.PhotoToDo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TodoBannerViewTest {
    private TodoBannerView bannerFor(long uptimeMillis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "pending.jpg");
        photo.createNewFile();
        app.getSharedPreferences(app.getPackageName() + "_store", Context.MODE_PRIVATE).edit()
                .putString(TodoBannerView.PREF_KEY_TODO, new Gson().toJson(new PhotoToDo(photo.getPath(), "", uptimeMillis))).commit();
        TodoBannerView banner = new TodoBannerView(app, null);
        banner.refreshState();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return banner;
    }

    @Test
    public void aPendingPhotoShowsTheCountdownUntilItsTimeIsUp() throws Exception {
        TodoBannerView fresh = bannerFor(SystemClock.uptimeMillis());
        assertEquals(View.VISIBLE, fresh.getVisibility());
        assertEquals("30", fresh.minutesView.getText().toString());

        TodoBannerView expired = bannerFor(SystemClock.uptimeMillis() - 31 * 60 * 1000L);
        assertEquals(View.GONE, expired.getVisibility());
    }

    @Test
    public void noPendingPhotoOrABannerTurnedOffShowsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TodoBannerView empty = new TodoBannerView(app, null);
        empty.refreshState();
        assertEquals(View.GONE, empty.getVisibility());

        TodoBannerView hidden = bannerFor(SystemClock.uptimeMillis());
        hidden.applyNoBanner(true);
        assertEquals(View.GONE, hidden.getVisibility());
    }
}
