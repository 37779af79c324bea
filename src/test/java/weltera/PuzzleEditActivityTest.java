package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import collage.module.puzzle.feature.editor.R;
import app.widget.layout.animation.decor.pulse.AdConfig;
import app.widget.layout.animation.decor.pulse.WatermarkLayer;
import collage.module.puzzle.feature.editor.PuzzleLayouts;
import collage.module.puzzle.feature.editor.layout.PuzzleLayout;

@RunWith(RobolectricTestRunner.class)
public class PuzzleEditActivityTest {
    // The screen's intent keys are hidden strings; it reads the picked pictures' paths from its list extra.
    @Test
    public void laysThePickedPicturesOutAndSavesTheCollage() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "piece" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        paths.add("/no/such/picture.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleEditActivity.class)
                .putStringArrayListExtra(StringDecoder.decode(""), paths);
        PuzzleEditActivity activity = Robolectric.buildActivity(PuzzleEditActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && activity.pieceBitmaps == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.imageCount);
        assertEquals(3, activity.puzzleLayout.getAreaCount());
        assertEquals(3, activity.puzzleView.getPieces().size());
        assertEquals(3, activity.loadedBitmaps.size());

        activity.findViewById(R.id.save_button).performClick();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(WatermarkShareActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(activity.saveResult.getPath()).isFile());
        ClickGuard.lastClickTime = 0; // the app's click guard is shared: the next test's first click goes through
    }

    // A picked picture that fails to decode leaves its piece empty; the others are still laid out.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureThatFailsToDecodeStillLetsTheOthersIn() throws Exception {
        File good = new File(RuntimeEnvironment.getApplication().getCacheDir(), "good.png");
        File bad = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad.png");
        try (FileOutputStream out = new FileOutputStream(good)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(bad.toPath(), "not a picture".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleEditActivity.class)
                .putStringArrayListExtra(StringDecoder.decode(""), new ArrayList<>(Arrays.asList(good.getPath(), bad.getPath())));
        PuzzleEditActivity activity = Robolectric.buildActivity(PuzzleEditActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.pieceBitmaps == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, activity.puzzleView.getPieces().size());
        assertTrue(activity.puzzleView.getPieces().get(0).bitmap != null && activity.puzzleView.getPieces().get(1).bitmap == null);
    }

    // The straight layouts are picked where their pieces are as many as the pictures, else the even layout stands in.
    @Test
    public void picksTheStraightLayoutsByTheirPieces() {
        PuzzleLayout cross = PuzzleLayouts.getPuzzleLayout(2, 4, 2);
        assertTrue(cross instanceof WatermarkLayer);
        assertEquals(new RectF(0.5F, 0.5F, 1F, 1F), cross.getArea(3));
        assertTrue(PuzzleLayouts.getPuzzleLayout(1, 2, 2) instanceof AdConfig);
        assertEquals(new RectF(0F, 0F, 1F, 1F / 3), PuzzleLayouts.getPuzzleLayout(1, 2, 2).getArea(0));
        PuzzleLayout even = PuzzleLayouts.getPuzzleLayout(1, 3, 2);
        assertEquals(3, even.getAreaCount());
        assertEquals(0, even.type);
        assertEquals(4 + 6 + 4, PuzzleLayouts.getLayouts(2).size());
    }

    @Test
    public void closesWithoutPictures() {
        assertTrue(Robolectric.buildActivity(PuzzleEditActivity.class).setup().get().isFinishing());
    }
}
