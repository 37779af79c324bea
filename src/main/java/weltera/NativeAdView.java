package weltera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import adsdk.nativead.api.model.NativeAdData;
import app.ads.feed.common.module.listener.DeleteListener;

// A native ad in a grid cell: the ad's picture, and a close button that asks to delete the ad at its position.
public class NativeAdView extends FrameLayout {
    public final ImageView imageView;
    public final ImageView deleteView;
    public int position = -1;
    public DeleteListener deleteListener;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        deleteView = new ImageView(context);
        deleteView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        deleteView.setOnClickListener(v -> {
            if (deleteListener != null && position >= 0) {
                deleteListener.onDelete(position);
            }
        });
        addView(deleteView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    public void setImagePath(NativeAdData ad, int position) {
        this.position = position;
        if (ad != null) {
            Glide.with(getContext()).load(ad.imageUrl).centerCrop().into(imageView);
        }
    }

    public void setOnClickDeleteListener(DeleteListener listener) {
        this.deleteListener = listener;
    }
}
