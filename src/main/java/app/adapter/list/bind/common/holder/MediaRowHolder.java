package app.adapter.list.bind.common.holder;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.adapter.list.base.BaseRecyclerAdapter;
import app.adapter.list.bind.entity.listener.ItemRemoveListener;

// A media item row: its picture and a remove mark that asks the listener to remove the row.
public class MediaRowHolder extends BaseRecyclerAdapter.ViewHolder {
    public final ImageView image;
    public final ImageView remove;
    public final ItemRemoveListener listener;
    public int id;

    public MediaRowHolder(FrameLayout itemView, ItemRemoveListener listener) {
        super(itemView);
        this.image = (ImageView) itemView.getChildAt(0);
        this.remove = (ImageView) itemView.getChildAt(1);
        this.listener = listener;
    }

    public static MediaRowHolder createView(ViewGroup parent, ItemRemoveListener listener) {
        FrameLayout item = new FrameLayout(parent.getContext());
        item.addView(new ImageView(parent.getContext()), new FrameLayout.LayoutParams(240, 240));
        ImageView remove = new ImageView(parent.getContext());
        remove.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        item.addView(remove, new FrameLayout.LayoutParams(60, 60));
        return new MediaRowHolder(item, listener);
    }

    public final void setPosition(int id) {
        this.id = id;
    }

    public final void update(String picture) {
        Glide.with(image).load(picture).into(image);
    }

    public final void refresh(int position) {
        remove.setOnClickListener(v -> listener.removeItem(position));
    }
}
