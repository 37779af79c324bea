package app.adapter.list.bind.ShareDialogFragment;

import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.list.BaseCallback.Entry.Item;

@RunWith(RobolectricTestRunner.class)
public class FaceDetectTest {
    @Test
    public void noPictureHasNoFace() {
        assertFalse(FaceDetectHelper.detectFace(new Item(1, "", null)));
        assertFalse(FaceDetectHelper.hasFace(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
    }
}
