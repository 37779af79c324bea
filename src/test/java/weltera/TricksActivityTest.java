package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.ads.image.dialog.fragment.GeneralTrickFragment;
import app.ads.image.dialog.server.EffectServer;
import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class TricksActivityTest {
    @Test
    public void theScreenHostsThePhotoEffectPageOnTheGivenPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getFilesDir(), "effect.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EffectServer server = EffectServer.start();
        System.setProperty("image.server.url", server.getUrl());
        try {
            TricksActivity activity = Robolectric.buildActivity(TricksActivity.class,
                    new Intent(app, TricksActivity.class).putExtra("", picture.getPath())).setup().get();
            assertTrue(activity.currentFragment instanceof GeneralTrickFragment);
            assertTrue(activity.currentFragment.isAdded());
            assertEquals(picture.getPath(), activity.currentFragment.sourcePath);
            // the page has the picture's first effect made by the server before it is stopped
            android.view.View busy = activity.currentFragment.getView().findViewById(com.nornevio.llmbzly.R.id.circle_progress_bar);
            LocalServer.waitFor(() -> busy.getVisibility() != android.view.View.VISIBLE, 200, 25);
            assertEquals(android.view.View.GONE, busy.getVisibility());
            assertTrue(((GeneralTrickFragment) activity.currentFragment).processSuccess);
        } finally {
            System.clearProperty("image.server.url");
            server.stop();
        }
    }
}
