package app.adapter.list.bind;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

public final class ImageLoader {

    // A file path as a file address for the image loader; other addresses as they are.
    public static String formatUrl(String url) {
        return url != null && url.startsWith("/") ? "file://" + url : url;
    }

    // A picture at the view's size, with rounded corners of the given radius (none for 0); the values given are used.
    public static void loadInto(ImageView view, int width, int height, String url, float radius, int placeholder, int error,
            Object transformation, RequestListener<Drawable> listener, int mask, Object marker) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url).override(width, height)
                .placeholder(placeholder).error(error).listener(listener);
        (radius > 0 ? request.transform(new RoundedCorners((int) radius)) : request).into(view);
    }
}
