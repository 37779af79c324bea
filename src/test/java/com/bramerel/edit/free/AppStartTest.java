package com.bramerel.edit.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.AppContextHolder;
import weltera.EntryActivity;
import weltera.MainActivity;

// The start: the launcher opens behind the privacy-consent gate; agreeing opens the home screen.
// Leaves a picture of the first screen in target/first-screen.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherAsksForConsentThenOpensTheHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CameraApp);
        assertSame(app, AppContextHolder.getContext());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity gated = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(gated.isFinishing());
        Intent entryIntent = shadowOf(gated).getNextStartedActivity();
        assertEquals(EntryActivity.class.getName(), entryIntent.getComponent().getClassName());

        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, entryIntent).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        View agree = consent.findViewById(R.id.btn_agree);
        assertNotNull(consent.findViewById(R.id.content));
        assertNotNull(consent.findViewById(R.id.btn_disagree));
        writePicture(entry.getWindow().getDecorView(), consent.getWindow().getDecorView());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        agree.performClick();
        Intent homeIntent = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), homeIntent.getComponent().getClassName());
        assertTrue(entry.isFinishing());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, homeIntent).setup().get();
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // the home page is shown, its first tab labelled
        androidx.fragment.app.Fragment main = home.getSupportFragmentManager().findFragmentById(R.id.sj);
        assertTrue(main.isVisible());
        assertEquals(home.getString(R.string.cr), ((android.widget.TextView) main.getView().findViewById(R.id.tv_tab_1)).getText().toString());
    }

    private static void writePicture(View screen, View dialog) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
        dialog.draw(canvas);
        File file = new File("target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
