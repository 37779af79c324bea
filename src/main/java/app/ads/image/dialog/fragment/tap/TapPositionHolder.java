package app.ads.image.dialog.fragment.tap;

import android.view.View;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.ads.image.adapter.BaseListAdapter;
import app.ads.image.dialog.fragment.model.MaterialItem;

// A row of the tap-position list: the effect's title, marked while it is the one chosen.
public final class TapPositionHolder extends BaseListAdapter.ItemHolder {
    public final TextView title;

    public TapPositionHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_title);
    }

    public final void bind(MaterialItem item, boolean selected) {
        if (title != null) {
            title.setText(item.getTitle());
        }
        itemView.setSelected(selected);
    }
}
