package collage.module.puzzle.feature.editor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

// The collage's background colours; a tap picks one (-1: none picked).
public class BackgroundColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int color, int position);
    }

    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.LTGRAY, Color.DKGRAY, Color.RED,
            Color.rgb(255, 152, 0), Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};

    private final Context context;
    private OnItemClickListener listener;
    private int selected = -1;

    public BackgroundColorAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public Integer getSelected() {
        return selected;
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        View view = new View(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(COLORS[position]);
        holder.itemView.setAlpha(position == selected ? 1F : 0.6F);
        holder.itemView.setOnClickListener(v -> {
            setSelected(position);
            if (listener != null) listener.onItemClick(COLORS[position], position);
        });
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }
}
