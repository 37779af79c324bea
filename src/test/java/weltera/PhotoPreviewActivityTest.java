package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewActivityTest {
    @Test
    public void showsTheTextOfTheCodeInThePicture() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("hello pages", BarcodeFormat.QR_CODE, 120, 120);
        int[] pixels = new int[120 * 120];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix.get(i % 120, i / 120) ? 0xFF000000 : 0xFFFFFFFF;
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, 120, 120, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoPreviewActivity.class).putExtra("", file.getPath());
        PhotoPreviewActivity activity = Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup().get();
        TextView text = activity.findViewById(R.id.photo_preview_text);
        for (int i = 0; i < 300 && text.getText().length() == 0; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("hello pages", text.getText().toString());
        assertEquals("hello pages", PhotoPreviewActivity.getPages(activity).get(0));
    }

    @Test
    public void closesWithoutAPicture() {
        assertTrue(Robolectric.buildActivity(PhotoPreviewActivity.class).setup().get().isFinishing());
    }

    @Test
    public void anEmptyListOfPagesHandsTheThumbnailsThePhotos() {
        PhotoPreviewActivity activity = Robolectric.buildActivity(PhotoPreviewActivity.class).setup().get();
        activity.getPhotos().add(new PhotoPreviewActivity.PageItem("photo", false));
        new LoadPagesContinuation(activity, new Pair<>(null, new ArrayList<PhotoPreviewActivity.PageItem>()), null).invokeSuspend(Unit.INSTANCE);
        assertEquals(1, PhotoPreviewActivity.getPageAdapter(activity).getCount());
    }
}
