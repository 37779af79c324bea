package app.ui.common.home.popup;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

// Loads a pop-up's picture into its image view.
public final class PopupImageLoader {
    public final void load(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
