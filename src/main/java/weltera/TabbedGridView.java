package weltera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.util.HashMap;
import java.util.Map;

// A row of tabs over a grid: each tab is a page of items; choosing a tab has the adapter load its
// page, and the grid shows the chosen page, or that it is empty or could not be loaded.
public class TabbedGridView extends LinearLayout {
    public enum PageState {
        EMPTY, ERROR
    }

    public abstract static class Adapter {
        public TabbedGridView view;
        public final Map<Integer, PageState> states = new HashMap<>();

        public abstract int getCount();

        public abstract int getItemCount(int page);

        public abstract View onCreateTabView(ViewGroup parent, int position);

        public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(int page, int position, RecyclerView.ViewHolder holder);

        // The view type of an item of a page.
        public abstract int indexOfLambda(int page, int position);

        public abstract void onChildClick(int page, int position);

        // The tab at the position is chosen.
        public abstract void onItemClick(int position);

        public final void setPageState(int page, PageState state) {
            states.put(page, state);
            updateItem(page, false);
        }

        public final void updateItem(int page, boolean loaded) {
            if (loaded) {
                states.remove(page);
            }
            if (view != null && view.page == page) {
                view.show();
            }
        }

        public final void notifyItemRemoved(int page, int position, int count) {
            if (view != null && view.page == page) {
                view.grid.getAdapter().notifyItemRemoved(position);
                view.grid.getAdapter().notifyItemRangeChanged(position, count);
            }
        }
    }

    public final LinearLayout tabs;
    public final RecyclerView grid;
    public final TextView stateView;
    public Adapter adapter;
    public int page = -1;

    public TabbedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        HorizontalScrollView tabRow = new HorizontalScrollView(context);
        tabs = new LinearLayout(context);
        tabRow.addView(tabs);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        stateView = new TextView(context);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 4));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return adapter == null || page < 0 ? 0 : adapter.getItemCount(page);
            }

            @Override
            public int getItemViewType(int position) {
                return adapter.indexOfLambda(page, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return adapter.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                int shown = page;
                adapter.onBindViewHolder(shown, position, holder);
                holder.itemView.setOnClickListener(v -> adapter.onChildClick(shown, holder.getBindingAdapterPosition()));
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.view = this;
        tabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            int position = i;
            View tab = adapter.onCreateTabView(tabs, position);
            tab.setOnClickListener(v -> selectPage(position));
            tabs.addView(tab);
        }
        if (adapter.getCount() > 0) {
            selectPage(0);
        }
    }

    public void selectPage(int position) {
        page = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
        }
        show();
        adapter.onItemClick(position);
    }

    public void show() {
        PageState state = adapter.getItemCount(page) > 0 ? null : adapter.states.get(page);
        stateView.setVisibility(state == null ? GONE : VISIBLE);
        stateView.setText(state == PageState.ERROR ? R.string.album_load_failed : R.string.album_empty);
        grid.getAdapter().notifyDataSetChanged();
    }
}
