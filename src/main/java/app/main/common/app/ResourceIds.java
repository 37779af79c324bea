package app.main.common.app;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// The colour list of the text editor: one round swatch a colour, the chosen one ringed.
public final class ResourceIds extends RecyclerView.Adapter<ResourceIds.Holder> {
    private ArrayList<Integer> data = new ArrayList<>();
    private ApiException listener;
    private int selectedColor;

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    public void setData(ArrayList<Integer> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setListener(ApiException listener) {
        this.listener = listener;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) (28 * parent.getResources().getDisplayMetrics().density);
        View view = new View(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        int color = data.get(position);
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        if (color == selectedColor) {
            swatch.setStroke(4, Color.rgb(0xFF, 0x46, 0x00));
        }
        holder.itemView.setBackground(swatch);
        holder.itemView.setOnClickListener(v -> {
            selectedColor = data.get(holder.getAdapterPosition());
            notifyDataSetChanged();
            if (listener != null) {
                listener.onColorSelected(selectedColor);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
