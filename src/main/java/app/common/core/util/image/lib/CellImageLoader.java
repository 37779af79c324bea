package app.common.core.util.image.lib;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

// The picture loader (Glide) of the wallpaper cells and the video cover: a picture into a view, with its placeholder
// and error art, told to the listener when one is given.
public final class CellImageLoader {
    public static final CellImageLoader INSTANCE = new CellImageLoader();

    private CellImageLoader() {
    }

    public final void loadImage(String url, ImageView view, int placeholder, int error, RequestListener<Drawable> listener) {
        Glide.with(view).load(url).placeholder(placeholder).error(error).listener(listener).into(view);
    }

    // The Kotlin default form: bit 16 of the mask leaves the listener out.
    public static void loadImage(CellImageLoader loader, String url, ImageView view, int placeholder, int error,
            RequestListener<Drawable> listener, int mask, Object marker) {
        loader.loadImage(url, view, placeholder, error, (mask & 16) != 0 ? null : listener);
    }

    // The Kotlin default form with no placeholder or error art: bit 4 of the mask leaves the listener out.
    public static void loadImage(CellImageLoader loader, String url, ImageView view, RequestListener<Drawable> listener, int mask,
            Object marker) {
        loader.loadImage(url, view, 0, 0, (mask & 4) != 0 ? null : listener);
    }
}
