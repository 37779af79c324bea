package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import wallpaper.app.core.common.preview.PromotedPicture;
import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {
    @Test
    public void popupShowsTheItemMarksItShownAndCloses() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        java.io.File picture = new java.io.File(app.getCacheDir(), "popup.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, ImagePreviewActivity.class)
                .putExtra("", new PromotedPicture("7", "title", picture.getPath(), "app://home"));
        ActivityController<ImagePreviewActivity> controller = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup();
        ImagePreviewActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        android.widget.ImageView image = activity.findViewById(com.filter.camera.lite.R.id.iv_image);
        LocalServer.waitFor(() -> image.getDrawable() != null, 100, 20);
        assertTrue(app.getSharedPreferences(app.getPackageName() + "_popup", Context.MODE_PRIVATE)
                .getStringSet("shown", null).contains("7"));
        activity.findViewById(com.filter.camera.lite.R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapOnThePictureOpensItsTarget() {
        Context app = RuntimeEnvironment.getApplication();
        android.content.pm.ResolveInfo screen = new android.content.pm.ResolveInfo();
        screen.activityInfo = new android.content.pm.ActivityInfo();
        screen.activityInfo.packageName = app.getPackageName();
        screen.activityInfo.name = "Home";
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("app://home")).setPackage(app.getPackageName()), screen);
        Intent intent = new Intent(app, ImagePreviewActivity.class)
                .putExtra("", new PromotedPicture("7", "title", "/no/picture.png", "app://home"));
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        activity.findViewById(com.filter.camera.lite.R.id.iv_image).performClick();
        assertEquals("app://home", org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void popupWithoutAnItemFinishesAtOnce() {
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
