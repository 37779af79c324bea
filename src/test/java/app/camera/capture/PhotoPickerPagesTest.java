package app.camera.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.nornevio.llmbzly.R;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ads.image.dialog.server.EffectServer;
import app.camera.list.capture.WallpaperPreviewFragment;
import weltera.FragmentHostActivity2;

// The two pages of FragmentHostActivity2: the photo picker, and the result page it opens.
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerPagesTest {
    private EffectServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("image.server.url");
    }

    @Test
    public void aPickedPhotoGoesToTheImageServerAndItsResultPageOpensLeavingAsksFirst() throws Exception {
        server = EffectServer.start();
        System.setProperty("image.server.url", server.getUrl());
        FragmentHostActivity2 host = Robolectric.buildActivity(FragmentHostActivity2.class).setup().get();
        PickerFragment picker = (PickerFragment) host.secondaryFragment;
        assertEquals(View.VISIBLE, picker.panelView.getVisibility());

        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "Pick";
        Shadows.shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), gallery);
        picker.getView().findViewById(R.id.qw).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(10020, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File photo = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Shadows.shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        for (int i = 0; i < 300 && !(host.contentFragment instanceof WallpaperPreviewFragment); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(host.contentFragment instanceof WallpaperPreviewFragment);
        assertTrue(((WallpaperPreviewFragment) host.contentFragment).entries().values().iterator().next().startsWith(server.getUrl()));

        host.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }
}
