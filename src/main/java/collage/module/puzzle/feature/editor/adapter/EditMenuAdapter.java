package collage.module.puzzle.feature.editor.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import collage.module.puzzle.feature.editor.R;

// The collage editor's bottom tabs; those that work on one piece (turn, mirror, flip, replace) wait for a selected piece.
public class EditMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(String tabName);
    }

    private final Context context;
    private final List<Integer> tabs = new ArrayList<>();
    private OnItemClickListener listener;
    private boolean editable;

    public EditMenuAdapter(Context context, int imageCount) {
        this.context = context;
        tabs.add(R.string.layout);
        tabs.add(R.string.background);
        tabs.add(R.string.border);
        tabs.add(R.string.warp_twirl);
        tabs.add(R.string.mirror);
        tabs.add(R.string.flip);
        if (imageCount > 1) tabs.add(R.string.replace);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    private boolean needsPiece(int tab) {
        return tab != R.string.layout && tab != R.string.background && tab != R.string.border;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int tab = tabs.get(position);
        boolean enabled = editable || !needsPiece(tab);
        ((TextView) holder.itemView).setText(tab);
        holder.itemView.setEnabled(enabled);
        holder.itemView.setAlpha(enabled ? 1F : 0.4F);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && enabled) listener.onItemClick(context.getString(tab));
        });
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
