/*
 * Builds a result view that inflates layout_result_pic into itself, keeps the given function type,
 * and uses that type to pick an icon for iv_transfer_pic. Taps on tvFreeView go through the static
 * onFreeViewClick to the superclass listener's onFreeClick.
 */
package app.ads.image.dialog.fragment.result.list.MediaItem2;

import com.nornevio.llmbzly.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.image.dialog.fragment.GuideDialog;
import app.ads.image.dialog.fragment.banner.Callback2.view.BannerResultView;
import app.ads.image.dialog.fragment.banner.Callback2.view.ViewListener;

@SuppressLint("ViewConstructor")
public final class PictureResultView extends BannerResultView {

    public final String LAST_CLEAN_TIME_KEY;
    public PictureResultView(Context context, String functionType) {
        super(context, null, 0);
        // The field holds the function type passed in, not a time or key; getFunctionType returns
        // it and the icon lookup keys on it.
        this.LAST_CLEAN_TIME_KEY = functionType;
        LayoutInflater.from(context).inflate(R.layout.layout_result_pic, this);
        TextView freeView = findViewById(R.id.tvFreeView);
        if (freeView != null) {
            freeView.setOnClickListener(v -> onFreeViewClick(this, v));
        }
        int imageRes = GuideDialog.helper.getIconRes(LAST_CLEAN_TIME_KEY);
        // Only a positive resource id is applied, so zero or a negative id leaves the layout's own
        // image in place.
        if (imageRes > 0) {
            ImageView iv_transfer_pic = findViewById(R.id.iv_transfer_pic);
            if (iv_transfer_pic != null) iv_transfer_pic.setImageResource(imageRes);
        }
        updateFreeView(findViewById(R.id.tvFreeView));
    }

    public static final void onFreeViewClick(PictureResultView resultView, View view) {
        // The listener is read when the tap happens, so one set after construction still gets
        // clicks; with none set the tap does nothing.
        ViewListener listener = resultView.getListener();
        if (listener != null) listener.onFreeClick();
    }

    public final String getFunctionType() {
        return this.LAST_CLEAN_TIME_KEY;
    }
}
