package app.core.lib.common;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;

// Loads a picture address into an image view, with a placeholder while loading and an error picture.
public final class ImageLoadHelper {
    private ImageLoadHelper() {
    }

    public static void load(ImageView view, String url, int placeholder, int error, RequestListener<Drawable> listener, boolean circle, boolean skipCache) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url).placeholder(placeholder).error(error).listener(listener);
        if (circle) {
            request = request.circleCrop();
        }
        if (skipCache) {
            request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        request.into(view);
    }

    // Kotlin's default-argument bridge: each set bit of mask leaves that argument at its default.
    public static void loadWithDefaults(ImageView view, String url, int placeholder, int error, RequestListener<Drawable> listener, boolean circle, boolean skipCache, int mask, Object marker) {
        load(view, url, placeholder, error, (mask & 16) != 0 ? null : listener, (mask & 32) == 0 && circle, (mask & 64) == 0 && skipCache);
    }
}
