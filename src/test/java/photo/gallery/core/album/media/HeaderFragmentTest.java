package photo.gallery.core.album.media;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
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
import photo.gallery.core.album.WatermarkLayer;
import photo.gallery.core.album.model.CurlParams;
import photo.gallery.core.album.model.MediaEntry;
import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class HeaderFragmentTest {
    // The device's media store, with the pictures that a test gives it.
    public static class Pictures extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            rows.forEach(cursor::addRow);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final List<String> heard = new ArrayList<>();
    private boolean picking;

    private HeaderFragment open(Object[]... pictures) throws InterruptedException {
        Pictures.rows.clear();
        Pictures.rows.addAll(List.of(pictures));
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HeaderFragment album = HeaderFragment.DEFAULT.newInstance(new CurlParams(-1L, null));
        album.setPickerListener(new WatermarkLayer() {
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
}
