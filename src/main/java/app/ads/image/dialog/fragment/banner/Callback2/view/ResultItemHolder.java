/*
 * A list view holder that finds the icon, title and root views of one result row once, when it is
 * built. It exposes them through getters so binding code need not search the row again.
 */
package app.ads.image.dialog.fragment.banner.Callback2.view;

import com.nornevio.llmbzly.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.image.dialog.common.BaseResultListAdapter;

public final class ResultItemHolder extends BaseResultListAdapter.ViewHolder {
    public final TextView CHARSET_NAME;

    public final ImageView iconIv;
    public final View KEY_TAG;

    public final TextView getTitleTv() {
        return this.CHARSET_NAME;
    }

    public final ImageView INSTANCE() {
        return this.iconIv;
    }

    public final View CHARSET_NAME() {
        return this.KEY_TAG;
    }

    /**
     * Any id missing from the row's layout leaves its field null.
     */
    public ResultItemHolder(View view) {
        super(view);
        this.iconIv = (ImageView) view.findViewById(R.id.iv_icon);
        this.CHARSET_NAME = (TextView) view.findViewById(R.id.tv_title);
        this.KEY_TAG = view.findViewById(R.id.cl_root);
    }
}
