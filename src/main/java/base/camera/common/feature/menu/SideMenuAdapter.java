package base.camera.common.feature.menu;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import base.camera.common.feature.menu.model.item.SideMenuItem;
import base.camera.common.feature.menu.model.item.SideMenuChoice;

// The side menu's panel: the choices of one item, the one in use drawn in its "on" icon while
// the menu is on.
public class SideMenuAdapter extends RecyclerView.Adapter<SideMenuAdapter.Holder> {
    private final Context context;
    private SideMenuItem item;
    private boolean toggled;

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView view) {
            super(view);
        }
    }

    public SideMenuAdapter(Context context) {
        this.context = context;
    }

    public void updateItem(SideMenuItem item) {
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
        SideMenuChoice choice = item.getItems().get(position);
        boolean on = toggled && position == item.getIndex();
        ((ImageView) holder.itemView).setImageResource(on ? choice.getSelectedIconRes() : choice.getIconRes());
    }

    @Override
    public int getItemCount() {
        return item == null ? 0 : item.getItems().size();
    }
}
