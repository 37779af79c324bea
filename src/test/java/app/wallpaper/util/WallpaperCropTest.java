package app.wallpaper.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperCropTest {
    @Test
    public void theCropFitsThePhoneAndPngStaysPng() {
        BitmapUtils crop = BitmapUtils.INSTANCE;
        Point phone = new Point(1080, 2400);
        assertEquals(new Rect(1325, 0, 2675, 3000), crop.calcCropRect(0, 4000, 3000, phone));
        Rect right = crop.calcCropRect(2, 4000, 3000, phone);
        assertEquals(4000, right.right);
        Rect leftHalf = crop.calcCropRect(1, 4000, 3000, phone);
        assertEquals(2000, leftHalf.right);

        assertEquals(Bitmap.CompressFormat.PNG, crop.getCompressFormat(Uri.parse("file:///sdcard/a.PNG")));
        assertEquals(Bitmap.CompressFormat.JPEG, crop.getCompressFormat(Uri.parse("file:///sdcard/a.jpg")));
        assertEquals(Bitmap.CompressFormat.JPEG, crop.getCompressFormat(Uri.parse("content://media/1")));
    }
}
