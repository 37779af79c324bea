package app.feature.core.ui.grid.target;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.feature.core.ui.share.presenter.impl.SharePresenter;

// The grid of apps that a saved photo can be sent to: a tap sends it to that app.
public final class ShareTargetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<ResolveInfo> targets;
    private final SharePresenter presenter;
    private int spanCount = 1;

    public ShareTargetAdapter(Context context, List<ResolveInfo> targets, SharePresenter presenter, int style, boolean dark) {
        this.context = context;
        this.targets = targets == null ? new ArrayList<>() : new ArrayList<>(targets);
        this.presenter = presenter;
    }

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    // The page is gone: the grid lets its apps go.
    public final void dismissAll() {
        targets.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setLayoutParams(new ViewGroup.LayoutParams(parent.getWidth() / spanCount, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResolveInfo target = targets.get(position);
        ((TextView) holder.itemView).setText(target.loadLabel(context.getPackageManager()));
        holder.itemView.setOnClickListener(v -> presenter.share(target));
    }

    @Override
    public int getItemCount() {
        return targets.size();
    }
}
