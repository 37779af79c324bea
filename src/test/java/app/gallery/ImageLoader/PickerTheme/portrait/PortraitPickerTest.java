package app.gallery.ImageLoader.PickerTheme.portrait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.gallery.ImageLoader.PickerTheme.app.AlbumListener;
import app.gallery.ImageLoader.PickerTheme.model.MediaItem2;
import app.MediaStorePictures;

@RunWith(RobolectricTestRunner.class)
public class PortraitPickerTest {
    @Test
    public void thePortraitPickerListsTheDevicesPicturesAndHandsOnThePicked() throws Exception {
        MediaStorePictures.serve(new Object[]{7L, "/sdcard/DCIM/a.jpg", 2000L}, new Object[]{3L, "/sdcard/DCIM/a.jpg", 1000L});
        List<String> told = new ArrayList<>();
        CategoryFragment picker = CategoryFragment.Companion.create();
        picker.setListener(new AlbumListener() {
            public void onCancel() {
            }

            public void onItemClick(MediaItem2 item) {
                told.add("picked " + item.id);
            }

            public void showList(ArrayList<MediaItem2> list, int position, String title) {
                told.add(title + " " + list.size() + " from " + position);
            }

            public void onError() {
            }

            public void onFailed(MediaItem2 item) {
            }

            public int getCount() {
                return 0;
            }

            public boolean isEmpty() {
                return false;
            }
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        RecyclerView grid = picker.getView().findViewById(R.id.list_view);
        for (int i = 0; i < 200 && grid.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(picker.presenter.isLoaded());

        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(1).performClick();
        grid.getChildAt(1).performLongClick();
        assertEquals(List.of("picked 3", "Portraits 2 from 1"), told);
    }
}
