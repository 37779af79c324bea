/*
 * Holds one list row's image and text views, found once in the row view so binding code can reach
 * them without searching again.
 */
package app.adapter.list.bind.item.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

public final class ApiException extends app.adapter.list.bind.base.AbstractCacheBase.ViewHolder {
    public ImageView INSTANCE;
    public TextView CHARSET_NAME;

    public final ImageView INSTANCE() {
        return this.INSTANCE;
    }

    public final TextView CHARSET_NAME() {
        return this.CHARSET_NAME;
    }

    public ApiException(View itemView) {
        super(itemView);
        // The casts assume the row layout has an ImageView and a TextView under these ids; if an
        // id is missing, the field stays null.
        this.INSTANCE = (ImageView) itemView.findViewById(R.id.a3o);
        this.CHARSET_NAME = (TextView) itemView.findViewById(R.id.b53);
    }
}
