package base.camera.common.feature.menu;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import base.camera.common.feature.menu.model.item.BaseCallback;
import base.camera.common.feature.menu.model.item.RendererBean;

// The side menu's panel: the choices of one item, the one in use drawn in its "on" icon while
// the menu is on.
public class AdConfig extends RecyclerView.Adapter<AdConfig.Holder> {
    private final Context context;
    private BaseCallback item;
    private boolean toggled;

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView view) {
            super(view);
        }
    }

    public AdConfig(Context context) {
        this.context = context;
    }

    public void updateItem(BaseCallback item) {
        this.item = item;
        notifyDataSetChanged();
    }

    public void setToggled(boolean toggled) {
        this.toggled = toggled;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new ImageView(context));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RendererBean choice = item.getItems().get(position);
        boolean on = toggled && position == item.getIndex();
        ((ImageView) holder.itemView).setImageResource(on ? choice.getSelectedIconRes() : choice.getIconRes());
    }

    @Override
    public int getItemCount() {
        return item == null ? 0 : item.getItems().size();
    }
}
