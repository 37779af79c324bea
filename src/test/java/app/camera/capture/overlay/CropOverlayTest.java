package app.camera.capture.overlay;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.core.common.base.model.DetectedFace;
import app.core.common.base.model.FaceRect;

@RunWith(RobolectricTestRunner.class)
public class CropOverlayTest {
    static DetectedFace face(int left) {
        return new DetectedFace(new FaceRect(left, 0, left + 10, 10), 100);
    }

    static CropOverlay overlay(int maxSelect) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
        return new CropOverlay(view, Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), maxSelect);
    }

    @Test
    public void tapsToggleFacesUpToTheMaximumDroppingTheOldest() {
        DetectedFace a = face(0), b = face(20), c = face(40);
        List<DetectedFace> faces = Arrays.asList(a, b, c);
        CropOverlay two = overlay(2);
        int[] reported = new int[1];
        two.setOnSelectionChanged(count -> {
            reported[0] = count;
            return kotlin.Unit.INSTANCE;
        });
        two.toggle(faces, a);
        two.toggle(faces, b);
        two.toggle(faces, c);
        assertEquals(Arrays.asList(b, c), two.getSelected());
        two.toggle(faces, b);
        assertEquals(Arrays.asList(c), two.getSelected());
        assertEquals(1, reported[0]);

        // with one face allowed, a tap moves the selection; a second tap on it keeps it
        CropOverlay one = overlay(0);
        one.toggle(faces, a);
        one.toggle(faces, c);
        one.toggle(faces, c);
        assertEquals(Arrays.asList(c), one.getSelected());
    }
}
