package collage.module.puzzle.feature.editor.adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.collage.core.lib.puzzle.view.PuzzleView;

import java.util.ArrayList;
import java.util.List;

import collage.module.puzzle.feature.editor.layout.PuzzleLayout;

// The layouts for the pictures, each shown small with the pictures in it; a tap picks one.
public class PuzzleLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onSelected(PuzzleLayout layout, int theme, int type, int position);

        void onReselected(PuzzleLayout layout, int theme, int type, int position);
    }

    private final List<PuzzleLayout> layouts = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private OnItemClickListener listener;
    private int selected = -1;

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public void refreshData(List<PuzzleLayout> layouts, List<Bitmap> bitmaps) {
        this.layouts.clear();
        this.layouts.addAll(layouts);
        this.bitmaps.clear();
        this.bitmaps.addAll(bitmaps);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        PuzzleView view = new PuzzleView(parent.getContext(), null);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setPiecePadding(2F);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PuzzleLayout layout = layouts.get(position);
        PuzzleView view = (PuzzleView) holder.itemView;
        view.setPuzzleLayout(layout);
        view.addPieces(bitmaps);
        view.setAlpha(position == selected ? 1F : 0.6F);
        view.setOnClickListener(v -> {
            if (listener == null) return;
            if (position == selected) listener.onReselected(layout, layout.theme, layout.type, position);
            else listener.onSelected(layout, layout.theme, layout.type, position);
            setSelected(position);
        });
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }
}
