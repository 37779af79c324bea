package app.main.Callback2.Keys.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// No screen in the tree holds the watermark view-model: the test makes it as a screen would.
@RunWith(RobolectricTestRunner.class)
public class WatermarkModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> results = new ArrayList<>();

    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 100 && results.size() < count; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, results.size());
    }

    @Test
    public void aPictureIsRenderedIntoANewFileAndOnlyAKeptResultIsMadeAgainOnReload() throws Exception {
        File source = new File(app.getCacheDir(), "source.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Function2 model = new Function2();
        model.loadAsync(source.getPath(), 0, path -> {
            results.add(path);
            return null;
        });
        await(1);
        String made = results.get(0);
        assertTrue(new File(made).length() > 0);

        model.reload(path -> {
            results.add(path);
            return null;
        });
        await(2);
        assertEquals("", results.get(1));

        model.setUrl(made, true);
        model.reload(path -> {
            results.add(path);
            return null;
        });
        await(3);
        assertNotEquals(made, results.get(2));
        assertTrue(new File(results.get(2)).length() > 0);
        assertEquals(results.get(2), model.outputPath);
    }

    @Test
    public void aSourceThatCantBeReadGivesNoFile() throws Exception {
        new Function2().loadAsync(new File(app.getCacheDir(), "none.png").getPath(), 0, path -> {
            results.add(path);
            return null;
        });
        await(1);
        assertEquals("", results.get(0));
    }

    @Test
    public void withNoKeysSetTheBuiltInKeysAreGiven() {
        assertEquals(4, new Function2().getKeys().size());
    }
}
