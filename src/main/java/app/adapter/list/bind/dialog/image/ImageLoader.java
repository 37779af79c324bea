package app.adapter.list.bind.dialog.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

// Loads a picture from its path or address into a view through Glide.
public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    public final void load(String url, ImageView view, RequestOptions options) {
        Glide.with(view).load(url).apply(options).into(view);
    }

    // Default arguments: bit 4 gives the plain options.
    public static void loadWithDefaults(ImageLoader loader, String url, ImageView view, RequestOptions options, int mask, Object marker) {
        loader.load(url, view, (mask & 4) != 0 ? new RequestOptions() : options);
    }
}
