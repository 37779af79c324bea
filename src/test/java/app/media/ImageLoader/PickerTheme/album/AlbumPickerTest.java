package app.media.ImageLoader.PickerTheme.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.gallery.ui.AlbumCropActivity;
import com.nornevio.llmbzly.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.adapter.list.bind.StringDecoder;
import app.gallery.select.grid.item.ApiException;
import app.gallery.select.grid.item.MediaItemListener;
import app.gallery.select.grid.model.MediaItem2;
import app.picker.ImageLoader.PickerTheme.album.Continuation;
import app.picker.ImageLoader.PickerTheme.model.Album;
import app.LocalServer;
import app.MediaStorePictures;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumPickerTest {
    @Test
    public void thePickerShowsTheDevicesPicturesAndCropsThePickedOne() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaStorePictures.serve(new Object[]{7L, picture.getPath(), 2000L}, new Object[]{3L, picture.getPath(), 1000L});

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AlbumMediaFragment picker = new AlbumMediaFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        RecyclerView grid = picker.getView().findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> grid.getAdapter().getItemCount() == 2, 200, 10);

        picker.onItemClick(new java.util.ArrayList<>(), 1);
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5000, crop.requestCode);
        assertEquals(AlbumCropActivity.class.getName(), crop.intent.getComponent().getClassName());

        Activity cropping = Robolectric.buildActivity(AlbumCropActivity.class, crop.intent).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(cropping);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Bitmap square;
        try (java.io.FileInputStream in = new java.io.FileInputStream(shadow.getResultIntent().getStringExtra(StringDecoder.decode("")))) {
            square = BitmapFactory.decodeStream(in);
        }
        assertEquals(20, square.getWidth());
        assertEquals(20, square.getHeight());
    }

    @Test
    public void theAlbumDropDownListsTheAlbumsAndTakesThePickedOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout panel = new FrameLayout(activity);
        panel.setId(View.generateViewId());
        activity.setContentView(panel);
        Continuation dropDown = new Continuation(panel.getId(), activity, activity.getSupportFragmentManager());
        int[] picked = {-1};
        dropDown.setCallback(new Continuation.BaseCallback() {
            public void onStart() {
            }

            public void onCommit(int current) {
            }

            public void onSelect(int current) {
                picked[0] = current;
            }

            public void onHide() {
            }

            public boolean checkKey(long fid) {
                return fid != 9;
            }
        });
        TextView title = new TextView(activity);
        dropDown.setTemplateView(title);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        title.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dropDown.CACHE_DIR_NAME.isHidden());

        dropDown.setRecords(Arrays.asList(new Album(5, "Camera", 12, null), new Album(9, "Hidden", 1, null), new Album(6, "Shots", 3, null)));
        assertEquals("Camera", title.getText().toString());
        ClickGuard.lastClickTime = 0L; // no click of an earlier test within the guard's interval
        title.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dropDown.CACHE_DIR_NAME.isHidden());
        RecyclerView albums = dropDown.CACHE_DIR_NAME.getView().findViewById(R.id.rv_album_bucket);
        albums.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        albums.layout(0, 0, 1080, 1920);
        assertEquals(3, albums.getAdapter().getItemCount());
        albums.getChildAt(1).performClick();
        assertEquals(-1, picked[0]);
        albums.getChildAt(2).performClick();
        assertEquals(2, picked[0]);
        assertEquals("Shots", title.getText().toString());
    }

    @Test
    public void theGridNumbersPickedCellsInPickOrderAndATapOnAPickedOnePutsItBack() {
        java.util.List<String> calls = new java.util.ArrayList<>();
        boolean[] single = {false};
        ApiException grid = new ApiException(new MediaItemListener() {
            public void onPreview(java.util.ArrayList<MediaItem2> list, int position) {
            }

            public boolean isSingleChoice() {
                return single[0];
            }

            public void onAdd(MediaItem2 item, int position) {
                calls.add("add " + item.id);
            }

            public void onRemove(MediaItem2 item, int position) {
                calls.add("remove " + item.id);
            }

            public Long getKey() {
                return null;
            }
        });
        MediaItem2 first = new MediaItem2(), second = new MediaItem2();
        first.id = "4";
        second.id = "8";
        grid.setData(Arrays.asList("Today", first, second));
        grid.setRecords(Arrays.asList(8L, 4L));
        assertEquals(2, grid.getItemViewType(0));
        assertTrue(grid.isFullSpan(0));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder cell = grid.onCreateViewHolder(parent, grid.getItemViewType(1));
        grid.onBindViewHolder((app.adapter.list.bind.base.AbstractCacheBase.ViewHolder) cell, 1);
        assertEquals("2", ((TextView) cell.itemView.findViewById(R.id.tv_check_value)).getText().toString());
        cell.itemView.findViewById(R.id.check_view).performClick();
        assertEquals(Arrays.asList("remove 4"), calls);

        single[0] = true;
        grid.setRecords(Arrays.asList(8L));
        ClickGuard.lastClickTime = 0L;
        cell.itemView.findViewById(R.id.check_view).performClick();
        assertEquals(Arrays.asList("remove 4", "add 4"), calls);
        assertTrue(first.selected);
    }
}
