package app.adapter.list.bind.item.view.feed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.adapter.list.bind.media.core.entity.view.MediaItem;
import app.adapter.list.bind.model.row.Keys;
import app.adapter.list.bind.widget.section.Section;
import app.common.list.bind.list.LayerItem;
import app.feature.list.list.list.feed.RendererBean;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class FeedListTest {
    @Test
    public void feedBindsEachRowKindAndHandsTheTapsOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        ApiException feed = new ApiException((section, position) -> calls.add("section " + section.title + " " + position));
        feed.setPathProvider(path -> {
            calls.add("path " + path);
            return Unit.INSTANCE;
        });
        feed.setPositionClickHandler(position -> {
            calls.add("position " + position);
            return Unit.INSTANCE;
        });
        ArrayList<MediaItem> row = new ArrayList<>(List.of(new MediaItem("a", "/a.jpg"), new MediaItem("b", "/b.jpg")));
        feed.setData(List.of(new Keys(1, new LayerItem("top")), new Keys(768, new Section("New")),
                new Keys(0, new MediaItem("pic", "/pic.jpg")), new Keys(5, new MediaItem("clip", "/clip.mp4")),
                new Keys(1536, new RendererBean("card")), new Keys(2304, row), new Keys(5, new MediaItem("clip2", "/c2.mp4")),
                new Keys(5, new MediaItem("clip3", "/c3.mp4"))));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(feed);
        activity.setContentView(list);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("top", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        for (int position = 0; position < 6; position++) {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        ((LinearLayout) list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.feed_items)).getChildAt(1).performClick();
        assertEquals(List.of("position 0", "section New 1", "path /pic.jpg", "position 2", "path /clip.mp4", "position 3",
                "position 4", "position 1"), calls);

        // Of the videos in the visible range, at most two are told to load their previews.
        List<Integer> changed = new ArrayList<>();
        feed.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                changed.add(start);
            }
        });
        feed.setVisibleRange(0, 7);
        assertEquals(List.of(3, 6), changed);
    }
}
