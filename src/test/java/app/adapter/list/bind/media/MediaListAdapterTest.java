package app.adapter.list.bind.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.list.base.BaseRecyclerAdapter;
import app.adapter.list.bind.common.holder.LoadMoreHolder;
import app.adapter.list.bind.common.holder.MediaRowHolder;
import app.adapter.list.bind.common.model.DownloadResult;
import app.adapter.list.bind.entity.item.MediaEntry;
import app.adapter.list.bind.media.adapter.MediaItem2;
import app.adapter.list.bind.media.header.MediaHeaderHolder;
import app.core.list.bind.list.ListEntry;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class MediaListAdapterTest {

    @Test
    public void mediaListShowsItsRowsAndRemovesOnlyMediaItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> removed = new ArrayList<>();
        int[] headerClicks = {0};
        MediaItem2 adapter = new MediaItem2(() -> headerClicks[0]++, id -> {
            removed.add(id);
            return Unit.INSTANCE;
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.getList().add(new DownloadResult(1792, null));
        adapter.addAllItems(List.of(new DownloadResult(768, new MediaEntry(7, "a.jpg")),
                new DownloadResult(1, new ListEntry(false, "No more"))));
        assertEquals(List.of(1792, 768, 1), List.of(adapter.getItemViewType(0), adapter.getItemViewType(1), adapter.getItemViewType(2)));

        BaseRecyclerAdapter.ViewHolder header = adapter.createViewHolder(list, 1792);
        adapter.bindViewHolder(header, 0);
        assertEquals(View.GONE, ((MediaHeaderHolder) header).hint.getVisibility());
        header.itemView.performClick();
        assertEquals(1, headerClicks[0]);

        BaseRecyclerAdapter.ViewHolder end = adapter.createViewHolder(list, 1);
        adapter.bindViewHolder(end, 2);
        assertEquals("No more", ((LoadMoreHolder) end).text.getText().toString());
        assertEquals(1, ((LoadMoreHolder) end).position);

        BaseRecyclerAdapter.ViewHolder item = adapter.createViewHolder(list, 768);
        adapter.bindViewHolder(item, 1);
        assertEquals(7, ((MediaRowHolder) item).id);
        ((MediaRowHolder) item).remove.performClick();
        assertEquals(List.of(7), removed);
        assertEquals(2, adapter.getItemCount());

        // the end row and rows out of range are not removed
        adapter.removeItem(1);
        adapter.removeItem(5);
        assertEquals(List.of(7), removed);
        assertEquals(2, adapter.getItemCount());

        // a media row is replaced in place, any other row gets the new one put before it
        adapter.insertOrReplace(new DownloadResult(768, new MediaEntry(8, "b.jpg")), 1);
        adapter.insertOrReplace(new DownloadResult(768, new MediaEntry(9, "c.jpg")), 1);
        assertEquals(3, adapter.getItemCount());
        assertEquals(9, ((MediaEntry) adapter.getData(1).getValue()).getValue());
        assertEquals(1, adapter.getData(2).getType());
        assertTrue(adapter.text);
    }
}
