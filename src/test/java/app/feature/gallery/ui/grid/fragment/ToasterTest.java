package app.feature.gallery.ui.grid.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.feature.gallery.ui.grid.adapter.ResourceIds;
import app.feature.gallery.ui.model.item.Callback2;
import weltera.StateLayout;

@RunWith(RobolectricTestRunner.class)
public class ToasterTest {
    static class Host implements RendererBean {
        final List<Integer> loads = new ArrayList<>();
        int count;

        public void load(int position) { loads.add(position); }
        public int countItems(int page) { return count; }
        public int getViewType(int page, int position) { return position == 0 ? 1 : 0; }
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }
        public void bindViewHolder(int page, int position, RecyclerView.ViewHolder holder) { }
        public void bindItem(int page, int position, Callback2 item) { }
        public void updateItem(int page, int position, Callback2 item, boolean done) { }
        public void onItemClick(int page, int position) { }
        public void recycleItem(int viewType) { }
    }

    @Test
    public void aPageOfThePagerLoadsFromItsHostAndShowsItsItemsInAGrid() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Toaster page = new Toaster();
        Bundle args = new Bundle();
        args.putInt(Toaster.ARG_POSITION, 2);
        page.setArguments(args);
        ArrayList<Toaster> pages = new ArrayList<>();
        pages.add(page);
        ResourceIds pager = new ResourceIds(pages, activity.getSupportFragmentManager());
        Host host = new Host();
        pager.attachRenderer(0, host);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pager.getItem(0)).commitNow();

        assertEquals(List.of(2), host.loads);
        StateLayout state = page.getView().findViewById(R.id.resource_exception_layout);
        assertEquals(StateLayout.LayoutState.LOADING, state.layoutState);

        host.count = 4;
        pager.setItemRange(0, 0, 1);
        assertEquals(StateLayout.LayoutState.CONTENT, state.layoutState);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));

        page.setState(StateLayout.LayoutState.ERROR);
        state.reloadButton.performClick();
        assertEquals(List.of(2, 2), host.loads);
    }
}
