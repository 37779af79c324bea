package app.core.base.lib.widget.common.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.common.listener.MineHeaderListener;
import app.ui.base.common.model.base.ListItem;
import app.ui.base.common.ui.IntentExtractor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The list of the "Mine" header: a row per item, a tap opens its link; each bind tells how many
 * rows there are.
 */
public final class MineHeaderAdapter extends RecyclerView.Adapter<MineHeaderAdapter.Row> {
    public final MineHeaderListener listener;
    public final boolean clickable;
    public final boolean showTitle;
    public final FragmentManager fragmentManager;
    public final int spanCount;
    public final int rows;
    public final Function1<Integer, Unit> onCount;
    public final List<ListItem> items = new ArrayList<>();

    public MineHeaderAdapter(MineHeaderListener listener, boolean clickable, boolean showTitle, FragmentManager fragmentManager,
            int spanCount, int rows, Function1<Integer, Unit> onCount) {
        this.listener = listener;
        this.clickable = clickable;
        this.showTitle = showTitle;
        this.fragmentManager = fragmentManager;
        this.spanCount = spanCount;
        this.rows = rows;
        this.onCount = onCount;
    }

    public void bind(List<ListItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
        onCount.invoke(items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        ListItem item = items.get(position);
        ((TextView) row.itemView).setText(showTitle ? item.title : "");
        row.itemView.setOnClickListener(clickable ? v -> IntentExtractor.open(v.getContext(), item.link) : null);
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public Row(TextView view) {
            super(view);
        }
    }
}
