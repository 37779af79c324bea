package app.ad.slot.adlist.picker;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


// The photo pickers' launcher: a permission is asked again only a day after it was asked.
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {
    @Test
    public void aDeniedPermissionAskedWithinADayOnlyGetsAHint() {
        String[] media = {Manifest.permission.READ_MEDIA_IMAGES};
        boolean[] results = new boolean[2];
        ResourceIds.INSTANCE.requestPermissions("home", null, media, (permissions, granted) -> results[0] = granted);
        assertNull(ShadowToast.getLatestToast());
        assertTrue(ResourceIds.INSTANCE.isRequestedWithinDay(media[0]));

        ResourceIds.INSTANCE.requestPermissions("home", null, media, (permissions, granted) -> results[1] = granted);
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(results[0] && results[1]);
    }
}
