package app.adapter.list.bind.platform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.util.List;

import app.adapter.list.bind.platform.model.ShareItem;

// The share sheet's grid: one cell a target, then the given number of cells that share through the system.
public final class Callback2 extends RecyclerView.Adapter<Callback2.Holder> {
    public interface FrameListener {
        void onItemClick(ShareItem item);

        void onShareClick();
    }

    private final Context context;
    private final List<ShareItem> items;
    private final FrameListener listener;
    private final int systemCells;
    public int spanCount = 1;

    public Callback2(Context context, List<ShareItem> items, FrameListener listener, int systemCells, boolean showNames) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.systemCells = systemCells;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getItemCount() {
        return items.size() + systemCells;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_share_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (position < items.size()) {
            ShareItem item = items.get(position);
            holder.icon.setImageResource(item.getIcon());
            holder.name.setText(item.getDesc());
            holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
        } else {
            holder.icon.setImageResource(R.drawable.am9);
            holder.name.setText(R.string.adapter_share_more);
            holder.itemView.setOnClickListener(v -> listener.onShareClick());
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.adapter_share_icon);
            name = view.findViewById(R.id.adapter_share_name);
        }
    }
}
