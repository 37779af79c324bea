package app.adapter.list.bind.gallery.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

// Loads a picture into a view through Glide, with a placeholder and an error picture, and tells
// the callback the picture's size once it is there.
public final class ImageLoader {
    public static final ImageLoader instance = new ImageLoader();

    public interface LoadCallback {
        void onResult(int width, int height);
    }

    public void loadImage(String url, ImageView view, int placeholder, int error, LoadCallback callback) {
        Glide.with(view).load(url).placeholder(placeholder).error(error).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onResult(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                }
                return false;
            }
        }).into(view);
    }
}
