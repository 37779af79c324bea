package photo.gallery.core.album.media;

import static org.junit.Assert.assertEquals;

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

import photo.common.core.util.guide.GuideState;
import photo.gallery.core.album.AlbumPickerListener;
import photo.gallery.core.album.model.MediaAlbum;
import photo.gallery.core.album.model.MediaEntry;
import app.LocalServer;
import app.MediaStorePictures;

@RunWith(RobolectricTestRunner.class)
public class HeaderFragmentTest {
    private final List<String> heard = new ArrayList<>();
    private boolean picking;

    private HeaderFragment open(Object[]... pictures) throws InterruptedException {
        MediaStorePictures.serve(pictures);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HeaderFragment album = HeaderFragment.DEFAULT.newInstance(new MediaAlbum(-1L, null));
        album.setPickerListener(new AlbumPickerListener() {
            public void onLoadStateChanged() { heard.add("loading"); }
            public void onHeaderClicked() { heard.add("header"); }
            public void onItemClicked(MediaEntry entry) { heard.add("picked " + entry.id); }
            public void onItemLongClicked(MediaEntry entry) { heard.add("held " + entry.id); }
            public void openPreview(ArrayList<MediaEntry> data, int position, String name) { heard.add(name + " " + position + "/" + data.size()); }
            public void onClosed() { heard.add("closed"); }
            public boolean isPicking() { return picking; }
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, album).commitNow();
        RecyclerView grid = album.getView().findViewById(R.id.recyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        LocalServer.waitFor(() -> heard.contains("loading") && grid.getAdapter().getItemCount() == pictures.length
                && album.getView().findViewById(R.id.no_photo_gallery_layout).getVisibility() == (pictures.length == 0 ? View.VISIBLE : View.GONE), 200, 10);
        grid.layout(0, 0, 900, 1600);
        assertEquals(List.of("loading", "loading"), heard); // the load starts, then its animation ends
        heard.clear();
        return album;
    }

    @Test
    public void theAlbumShowsTheDevicesPicturesAndATapOpensThemFromThere() throws Exception {
        HeaderFragment album = open(new Object[]{7L, "/sdcard/a.jpg"}, new Object[]{3L, "/sdcard/b.jpg"});
        RecyclerView grid = album.getView().findViewById(R.id.recyclerView);
        grid.getChildAt(1).performClick();
        grid.getChildAt(0).performLongClick();
        assertEquals(List.of("Recent 1/2", "held 7"), heard);
    }

    @Test
    public void whilePickingATapPicksAndMovesTheGuideOn() throws Exception {
        picking = true;
        GuideState.INSTANCE.setStep(1);
        HeaderFragment album = open(new Object[]{7L, "/sdcard/a.jpg"});
        ((RecyclerView) album.getView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertEquals(List.of("picked 7"), heard);
        assertEquals(2, GuideState.INSTANCE.getStep());
    }

    @Test
    public void anEmptyAlbumSaysSo() throws Exception {
        open();
    }

    @Test
    public void switchingToAnEmptyAlbumClearsTheLastAlbumsPictures() throws Exception {
        HeaderFragment album = open(new Object[]{7L, "/sdcard/a.jpg"});
        MediaStorePictures.serve();
        album.update(new MediaAlbum(5L, "Empty"));
        LocalServer.waitFor(() -> album.getView().findViewById(R.id.no_photo_gallery_layout).getVisibility() == View.VISIBLE, 200, 10);
        assertEquals(0, ((RecyclerView) album.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
