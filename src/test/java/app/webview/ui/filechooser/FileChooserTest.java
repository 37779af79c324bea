package app.webview.ui.filechooser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FileChooserTest {
    @Test
    public void aCaptureGoesToAProviderFileThatStandsForAnEmptyResult() throws Exception {
        // FileProvider keeps each authority's roots across tests, whose data folders differ
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FileChooser chooser = new FileChooser(activity);
        Intent capture = chooser.createGrantUriIntent(chooser.createTempFileUri(".jpg"));
        Uri temp = chooser.tempFileUri;
        assertEquals("content", temp.getScheme());
        assertEquals(FileChooser.getFileProviderAuthority(activity), temp.getAuthority());
        assertEquals(temp, capture.getClipData().getItemAt(0).getUri());

        assertNull(chooser.parseResultUris(Activity.RESULT_CANCELED, null));
        assertArrayEquals(new Uri[]{temp}, chooser.parseResultUris(Activity.RESULT_OK, null));
        Uri picked = Uri.parse("content://media/1");
        assertArrayEquals(new Uri[]{picked}, chooser.parseResultUris(Activity.RESULT_OK, new Intent().setData(picked)));
    }
}
