package app.ui.common.image.loader.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

// Loads a picture from its link into a view, with a placeholder while it loads and a picture for a failure.
public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public final void loadImage(String url, ImageView view, int placeholder, int error) {
        Glide.with(view).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(view);
    }

    public static void loadImage(ImageLoader loader, String url, ImageView view, int placeholder, int error,
                                 Object options, int mask, Object marker) {
        loader.loadImage(url, view, placeholder, error);
    }
}
