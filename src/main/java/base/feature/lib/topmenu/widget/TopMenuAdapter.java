package base.feature.lib.topmenu.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import base.feature.lib.topmenu.widget.model.bean.TopMenuItem;
import base.feature.lib.topmenu.widget.model.bean.TopMenuChoice;

// The top menu's open panel: the choices of one item; a tap takes that choice.
public class TopMenuAdapter extends RecyclerView.Adapter<TopMenuAdapter.Holder> {
    private final Context context;
    private TopMenuItem item;
    private boolean checked;

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView view) {
            super(view);
        }
    }

    public TopMenuAdapter(Context context) {
        this.context = context;
    }

    public void setItem(TopMenuItem item) {
        this.item = item;
        notifyDataSetChanged();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new ImageView(context));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TopMenuChoice choice = item.getItems().get(position);
        boolean on = checked && position == item.getIndex();
        ((ImageView) holder.itemView).setImageResource(on ? choice.getCheckedIcon() : choice.getIcon());
        holder.itemView.setOnClickListener(v -> {
            while (item.getIndex() != holder.getAdapterPosition()) {
                item.onClick();
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return item == null ? 0 : item.getItems().size();
    }
}
