/*
 * Holds a row's title TextView and indicator View, looked up once when the holder is built so each
 * bind reuses them; either field is null if the inflated layout lacks that id.
 */
package app.adapter.list.bind.util.item;

import android.view.View;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;

public final class TabItemHolder extends AbstractCacheBase.ViewHolder {
    public TextView INSTANCE;
    public View CHARSET_NAME;

    public TabItemHolder(View view) {
        super(view);
            this.INSTANCE = view.findViewById(R.id.ay0);
        this.CHARSET_NAME = view.findViewById(R.id.yi);
    }

    public final TextView getTitleView() {
        return this.INSTANCE;
    }
    public final View getIndicatorView() {
        return this.CHARSET_NAME;
    }
}
