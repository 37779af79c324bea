package org.lorvaria.ssplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadDoubleCheckTest {
    @Test
    public void anAppDownloadIsConfirmedInADialogBeforeItStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SspAdOffer offer = new SspAdOffer();
        offer.setContentType$camera_app(4);
        offer.setAdApplicationId$camera_app("com.example.game");
        offer.setAppName$camera_app("Game");
        // the title comes from the ad server's offer, whose keys are hidden
        java.lang.reflect.Field title = SspAdOffer.class.getDeclaredField("adTitle");
        title.setAccessible(true);
        title.set(offer, "Game");

        SspAdClickHelper.INSTANCE.clickOffer(app, offer, false, "http://127.0.0.1/game.apk", "game", "Game", false);

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DownloadDoubleCheckActivity.class.getName(), started.getComponent().getClassName());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE);
        assertEquals(0, Shadows.shadowOf(downloads).getRequestCount());

        ActivityController<DownloadDoubleCheckActivity> screen = Robolectric.buildActivity(DownloadDoubleCheckActivity.class, started).create();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Game", ((TextView) dialog.findViewById(R.id.download_pop_title)).getText().toString());
        dialog.findViewById(R.id.download_pop_button).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, Shadows.shadowOf(downloads).getRequestCount());
        assertTrue(screen.get().isFinishing());
    }
}
