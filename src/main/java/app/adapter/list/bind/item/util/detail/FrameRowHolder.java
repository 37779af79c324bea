package app.adapter.list.bind.item.util.detail;

import android.view.View;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;

// A frame row of the frame list (ApiException): its name, marked when it is the frame in use.
public final class FrameRowHolder extends AbstractCacheBase.ViewHolder {
    public final TextView titleView;

    public FrameRowHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.list_title);
    }

    public void bind(StringDecoder frame, int frameInUse) {
        if (frame == null) {
            return;
        }
        titleView.setText(frame.name);
        itemView.setSelected(frame.id == frameInUse);
    }
}
