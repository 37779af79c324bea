package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class BlurMaskViewTest {
    @Test
    public void withoutACutOutTheListenerHearsNoSubjectUntilTheWholePictureIsTheMask() {
        BlurMaskView view = new BlurMaskView(RuntimeEnvironment.getApplication(), null);
        view.setOriginBitmap(Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888));
        Boolean[] picked = {null};
        view.setResultCallback(hasSubject -> {
            picked[0] = hasSubject;
            return Unit.INSTANCE;
        });
        assertEquals(Boolean.FALSE, picked[0]);
        assertFalse(view.hasPickPixel());
        view.enableMask();
        assertTrue(view.hasPickPixel());
        assertEquals(8, view.getResultBitmap().getWidth());
    }

    @Test
    public void aCutOutWithNothingOpaqueAfterOneWithASubjectReportsNothingPicked() {
        BlurMaskView view = new BlurMaskView(RuntimeEnvironment.getApplication(), null);
        view.setOriginBitmap(Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888));
        Bitmap subject = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        subject.eraseColor(Color.BLACK);
        BlurMaskView.createMaskBitmap(view, subject);
        assertTrue(view.hasPickPixel());
        BlurMaskView.createMaskBitmap(view, Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888));
        assertFalse(view.hasPickPixel());
    }

    @Test
    public void theBlurWorkAreaIsInTheOverlaysOwnCoordinates() {
        BlurView blur = new BlurMaskView(RuntimeEnvironment.getApplication(), null).moveView;
        blur.layout(0, 100, 1080, 1100);
        blur.setRatio(1);
        assertEquals(new Rect(40, 0, 1040, 1000), blur.getWorkRect());
    }
}
