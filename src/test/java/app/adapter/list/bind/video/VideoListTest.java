package app.adapter.list.bind.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.list.bind.video.adapter.Toaster;
import app.adapter.list.bind.video.model.VideoPage;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    @Test
    public void listKeepsEachVideoOnceAndReportsTapsAndRemovals() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Toaster adapter = new Toaster(new VideoPage(), () -> null);
        list.setAdapter(adapter);
        activity.setContentView(list);
        Item first = new Item(1, "a.png");
        adapter.setItems(new ArrayList<>(Arrays.asList(first, new Item(2, "b.png"), new Item(1, "c.png"))));
        assertEquals(2, adapter.getItemCount());
        Object[] seen = new Object[2];
        adapter.CACHE_KEY_PREFIX = (view, position) -> {
            seen[0] = position;
            return null;
        };
        adapter.URL_FORMAT = item -> {
            seen[1] = item;
            return null;
        };
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);

        app.adapter.list.bind.video.adapter.VideoHolder holder = adapter.findHolder(0);
        assertNotNull(holder);
        holder.itemView.performClick();
        assertEquals(0, seen[0]);
        holder.widget.remove.performClick();
        assertSame(first, seen[1]);
        assertEquals(null, adapter.getItem(5));
    }
}
