package app.adapter.list.bind.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.list.bind.adapter.TabItem;
import app.adapter.list.bind.base.AbstractCacheBase;
import app.adapter.list.bind.util.item.TabItemAdapter;

@RunWith(RobolectricTestRunner.class)
public class TabRowTest {
    @Test
    public void onlyTheSelectedTabShowsItsMarkAndIsTold() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> selected = new ArrayList<>();
        TabItemAdapter tabs = new TabItemAdapter();
        tabs.setData(List.of(new TabItem("A", () -> { selected.add("A"); return Unit.INSTANCE; }),
                new TabItem("B", () -> { selected.add("B"); return Unit.INSTANCE; })));
        tabs.setSelectedPosition(5);
        assertEquals(-1, tabs.getSelectedPosition());
        tabs.setSelectedPosition(1);
        assertEquals(List.of("B"), selected);
        FrameLayout parent = new FrameLayout(activity);
        AbstractCacheBase.ViewHolder first = tabs.onCreateViewHolder(parent, 0);
        AbstractCacheBase.ViewHolder second = tabs.onCreateViewHolder(parent, 0);
        tabs.onBindViewHolder(first, 0);
        tabs.onBindViewHolder(second, 1);
        assertEquals(View.INVISIBLE, first.itemView.findViewById(R.id.yi).getVisibility());
        assertEquals(View.VISIBLE, second.itemView.findViewById(R.id.yi).getVisibility());
        assertTrue(second.itemView.findViewById(R.id.ay0).isSelected());
    }
}
