package app.adapter.list.bind.item.view;

import android.view.View;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;

// A row of the title list (WatermarkLayer): the title and the mark of the picked row.
public final class SelectableTitleHolder extends AbstractCacheBase.ViewHolder {
    public final TextView titleView;
    public final View markerView;

    public SelectableTitleHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.list_title);
        markerView = itemView.findViewById(R.id.list_marker);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getMarkerView() {
        return markerView;
    }
}
