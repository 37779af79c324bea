package app.adapter.list.bind.video.widget;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// One video of the video list: its cover, sized to a cell of a list with the given number of
// columns, and a remove button. When a cover has loaded, the list's callback and the load
// listener hear of it.
public final class VideoCell {
    public final FrameLayout root;
    public final ImageView cover;
    public final ImageView remove;
    public int columns = 1;
    public Function0<Unit> callback;

    public VideoCell(LayoutInflater inflater, ViewGroup parent) {
        root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        cover = new ImageView(inflater.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(cover, new FrameLayout.LayoutParams(-1, parent.getResources().getDisplayMetrics().widthPixels));
        remove = new ImageView(inflater.getContext());
        remove.setImageResource(android.R.drawable.ic_menu_delete);
        root.addView(remove, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }

    public final void setPrefRecordsKey(int columns) {
        this.columns = Math.max(1, columns);
        cover.getLayoutParams().height = root.getResources().getDisplayMetrics().widthPixels / this.columns;
    }

    public final void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    public final void show(String url, Function1<Boolean, Unit> onLoad) {
        Glide.with(cover).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                onLoad.invoke(false);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.invoke();
                }
                onLoad.invoke(true);
                return false;
            }
        }).into(cover);
    }
}
