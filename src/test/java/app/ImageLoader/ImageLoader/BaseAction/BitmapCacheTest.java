package app.ImageLoader.ImageLoader.BaseAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.sun.management.UnixOperatingSystemMXBean;

import java.lang.management.ManagementFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapCacheTest {
    @After
    public void tearDown() {
        BaseCallback.delete();
    }

    @Test
    public void aBitmapDroppedFromMemoryIsReadBackFromTheDiskCache() {
        BaseCallback.init(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        BaseCallback.put("photo", bitmap);
        BaseCallback.CACHE_KEY_PREFIX.remove("photo");

        Bitmap fromDisk = BaseCallback.get("photo");
        assertNotNull(fromDisk);
        assertEquals(4, fromDisk.getWidth());
        assertEquals(Color.RED, fromDisk.getPixel(1, 1));
        assertTrue(BaseCallback.contains("photo"));

        BaseCallback.remove("photo");
        assertFalse(BaseCallback.contains("photo"));
        assertNull(BaseCallback.get("photo"));
    }

    @Test
    public void readingAndWritingTheDiskCacheLeavesNoFileOpen() {
        BaseCallback.init(RuntimeEnvironment.getApplication());
        BaseCallback.put("photo", Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        long open = os.getOpenFileDescriptorCount();
        for (int i = 0; i < 20; i++) {
            Bitmap bitmap = BaseCallback.URL_FORMAT.loadBitmap("photo");
            BaseCallback.put("photo", bitmap);
            BaseCallback.put("copy" + i, bitmap);
        }
        assertTrue(os.getOpenFileDescriptorCount() < open + 10);
    }
}
