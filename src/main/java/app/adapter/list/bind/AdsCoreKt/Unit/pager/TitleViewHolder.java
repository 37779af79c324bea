package app.adapter.list.bind.AdsCoreKt.Unit.pager;

import android.view.View;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;

// A title of the pager's title row (WatermarkLayer).
public final class TitleViewHolder extends AbstractCacheBase.ViewHolder {
    public final TextView textView;

    public TitleViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.pager_title);
    }

    public TextView getTextView() {
        return textView;
    }
}
