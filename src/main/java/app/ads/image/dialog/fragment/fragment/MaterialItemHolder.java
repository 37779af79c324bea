/*
 * List item holder that shows one MaterialItem as an icon loaded with Glide and a title. bind
 * highlights the icon container when the item's id matches the selected item's id. It also wires a
 * click on the container to the optional listener with the item's position and data.
 */
package app.ads.image.dialog.fragment.fragment;

import com.nornevio.llmbzly.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.ads.image.adapter.BaseListAdapter;
import app.ads.image.dialog.fragment.model.MaterialItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

public final class MaterialItemHolder extends BaseListAdapter.ItemHolder {

    public final Function2<Integer, MaterialItem, Unit> listener;

    public final FrameLayout iconContainer;
    public final ImageView icon;
    public final TextView title;

    @SuppressWarnings("unchecked")
    public MaterialItemHolder(final View itemView, final Function2<? super Integer, ? super MaterialItem, Unit> listener) {
        super(itemView);
        // The wildcard function type is narrowed so the holder can invoke it directly with Integer
        // and MaterialItem arguments.
        this.listener = (Function2<Integer, MaterialItem, Unit>) listener;
        this.iconContainer = itemView.findViewById(R.id.fl_icon_container);
        this.icon = itemView.findViewById(R.id.iv_icon);
        this.title = itemView.findViewById(R.id.tv_title);
    }

    /**
     * A null listener means clicks are ignored.
     */
    public static final void onItemClick(MaterialItemHolder listener, int position, MaterialItem data, View given0) {
        final Function2<Integer, MaterialItem, Unit> listener1 = listener.getListener();
        if (listener1 != null) {
            listener1.invoke(position, data);
        }
    }

    public final Function2<Integer, MaterialItem, Unit> getListener() {
        return listener;
    }

    public final void bind(final MaterialItem data, final MaterialItem selectedData, final int position) {
        // Ids are compared case-sensitively, and no selection means nothing is highlighted.
        final boolean isSelected = selectedData != null
                && StringsKt.equals(data.getId(), selectedData.getId(), false);
        if (iconContainer != null) {
            // Selected items get the orange rounded drawable; the rest get a transparent color
            // resource, which clears a highlight left from reuse.
            iconContainer.setBackgroundResource(isSelected ? R.drawable.rectangle_ff4600_10dp : R.color.transparent);
        }
        if (icon != null) {
            Glide.with(itemView)
                    .load(data.getIconUrl())
                    .override(400, 400)
                    .into(icon);
        }
        if (title != null) {
            title.setText(data.getTitle());
        }
        if (iconContainer != null) {
            // The listener is reattached on each bind, so the captured position and item match the
            // current data.
            iconContainer.setOnClickListener(given0 -> onItemClick(this, position, data, given0));
        }
    }
}
