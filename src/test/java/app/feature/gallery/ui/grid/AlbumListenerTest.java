package app.feature.gallery.ui.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.list.bind.grid.AdEventListener;
import app.adapter.list.bind.grid.AlbumViewHolder;
import weltera.TabbedGridView;

@RunWith(RobolectricTestRunner.class)
public class AlbumListenerTest {
    @Test
    public void theTabbedGridLoadsTheChosenAlbumAndPicksUpToTheLimit() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TabbedGridView view = new TabbedGridView(activity, null);
        activity.setContentView(view);
        AlbumListener adapter = new AlbumListener();
        adapter.setItems(Arrays.asList(new AdEventListener("Camera", "1"), new AdEventListener("Screens", "2")));
        adapter.setMaxCount(1);
        List<String> events = new ArrayList<>();
        adapter.setCallback(new AlbumListener.Callback2() {
            public void onSelected(AlbumViewHolder item, int position) { events.add("on" + position); }
            public void onDeselected(AlbumViewHolder item, int position) { events.add("off" + position); }
            public void onMaxReached() { events.add("max"); }
        });
        view.setAdapter(adapter);
        assertEquals(2, view.tabs.getChildCount());
        assertEquals("Screens", ((TextView) view.tabs.getChildAt(1).findViewById(R.id.tv_tab_item_title)).getText().toString());

        for (int i = 0; i < 100 && view.stateView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.album_empty), view.stateView.getText().toString());

        adapter.pageCache.put("0", new ArrayList<>(Arrays.asList(new AlbumViewHolder("/a.jpg"), new AlbumViewHolder("/b.jpg"))));
        adapter.updateItem(0, true);
        assertEquals(View.GONE, view.stateView.getVisibility());
        assertEquals(2, view.grid.getAdapter().getItemCount());
        adapter.onChildClick(0, 0);
        adapter.onChildClick(0, 1);
        adapter.onChildClick(0, 0);
        assertEquals(Arrays.asList("on0", "max", "off0"), events);
        assertTrue(adapter.indexOfLambda(0, 5) < 0);
    }
}
