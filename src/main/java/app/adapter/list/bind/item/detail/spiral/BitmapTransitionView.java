package app.adapter.list.bind.item.detail.spiral;

import android.view.View;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;

// A row of the spiral list (SpiralAdapter) in one of its looks: the spiral's name, the picked row
// marked.
public class BitmapTransitionView extends AbstractCacheBase.ViewHolder {
    public final TextView titleView;

    public BitmapTransitionView(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.list_title);
    }

    public void bind(BannerAd spiral, int selectedPosition) {
        if (spiral == null) {
            return;
        }
        titleView.setText(spiral.name);
        itemView.setSelected(getLayoutPosition() == selectedPosition);
    }
}
