package app.adapter.list.bind.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.album.picker.section.ResourceIds;
import app.adapter.list.bind.gallery.GalleryItem;
import app.adapter.list.bind.gallery.items.PictureAdapter;
import app.adapter.list.bind.grid.AdEventListener;
import app.adapter.list.bind.grid.AlbumViewHolder;

@RunWith(RobolectricTestRunner.class)
public class AlbumPickerTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void onePictureIsPickedAcrossTheAlbumsAndAnEmptyAlbumSaysSo() {
        ResourceIds picker = new ResourceIds();
        picker.setItems(List.of(new AdEventListener("Camera", "1"), new AdEventListener("Empty", "2")));
        AlbumViewHolder first = new AlbumViewHolder("/sdcard/a.jpg");
        AlbumViewHolder second = new AlbumViewHolder("/sdcard/b.jpg");
        picker.URL_FORMAT.put("0", new ArrayList<>(List.of(first, second)));
        List<AlbumViewHolder> picked = new ArrayList<>();
        picker.setListener((photo, position) -> picked.add(photo));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(picker);
        activity.setContentView(list, new FrameLayout.LayoutParams(1000, 3000));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Two headers and the first album's two pictures; the empty album loads in the background.
        assertEquals(4, picker.getItemCount());

        click(list, 1);
        click(list, 2);
        click(list, 2);
        assertFalse(first.isSelected());
        assertTrue(second.isSelected());
        assertEquals(List.of(first, second), picked);

        picker.setSectionState(1, weltera.AdapterBase.SectionState.CACHE_KEY_PREFIX);
        assertEquals(5, picker.getItemCount());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void aPictureIsAsHighAsItsRatioGivesForHalfTheScreen() {
        ImageView view = new ImageView(activity);
        view.setLayoutParams(new FrameLayout.LayoutParams(10, 10));
        new PictureAdapter().bindImage(new GalleryItem("a", "u", 0.5), view);
        float density = activity.getResources().getDisplayMetrics().density;
        float width = (activity.getResources().getDisplayMetrics().widthPixels - 48 * density) / 2;
        assertEquals((int) (width / 0.5), view.getLayoutParams().height);
    }
}
