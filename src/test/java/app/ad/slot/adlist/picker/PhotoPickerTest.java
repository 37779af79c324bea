package app.ad.slot.adlist.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.music.MusicPhotoEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

// The photo pickers' launcher: the music photo picker opens the picker page and hands the photo
// picked to the music photo editor; a permission is asked again only a day after it was asked.
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {
    @Test
    public void musicPickerHandsThePickedPhotoToTheMusicEditor() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the picker ignores a tap within 600 ms of the clock's start
        ResourceIds.INSTANCE.openMusicPhotoPicker(activity, "home");

        Intent page = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), page.getComponent().getClassName());
        Robolectric.buildActivity(PictureSelectorSupporterActivity.class, page).setup();
        ShadowLooper.idleMainLooper();
        // the page asked for the photos through the launcher's permission check, which remembers it
        assertTrue(ResourceIds.INSTANCE.isRequestedWithinDay(Manifest.permission.READ_MEDIA_IMAGES));

        LocalMedia photo = LocalMedia.create();
        photo.setPath("content://media/external/images/media/7");
        photo.setRealPath("/sdcard/DCIM/photo.jpg");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(photo);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        Intent editor = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicPhotoEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(1, editor.getExtras().keySet().size());
        assertEquals("/sdcard/DCIM/photo.jpg", editor.getExtras().get(editor.getExtras().keySet().iterator().next()));
    }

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
