package app.adapter.list.bind.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent sharedIntent() {
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void aTextIsSharedThroughTheChooser() {
        StringDecoder.INSTANCE(activity).setText("hello").execute();
        assertEquals("hello", sharedIntent().getStringExtra(""));
    }

    @Test
    public void severalFilesGoAsContentUrisOfTheAppsProvider() throws Exception {
        StringDecoder.RendererBean share = StringDecoder.INSTANCE(activity);
        for (String name : new String[]{"a.jpg", "b.jpg", "missing.jpg"}) {
            File file = new File(activity.getFilesDir(), name);
            if (!name.startsWith("missing")) {
                assertTrue(file.createNewFile());
            }
            share.addPath(file.getPath()).addPath(file.getPath());
        }
        share.start();
        Intent intent = sharedIntent();
        ArrayList<Uri> uris = intent.getParcelableArrayListExtra("");
        assertEquals(2, uris.size());
        assertEquals("content", uris.get(0).getScheme());
        assertEquals(activity.getPackageName(), uris.get(0).getAuthority());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
