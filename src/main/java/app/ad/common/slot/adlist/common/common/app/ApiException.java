/*
 * Holds one list row's image view and, on bind, hands a picture's URL to the shared image loader
 * for that view.
 */
package app.ad.common.slot.adlist.common.common.app;

import android.view.View;
import android.widget.ImageView;

import com.nornevio.llmbzly.R;

import app.model.common.common.common.bean.PictureLink;
import app.ui.common.image.loader.util.ImageLoader;
import app.ads.image.dialog.common.BaseResultListAdapter;

public final class ApiException extends BaseResultListAdapter.ViewHolder {
    public final ImageView imageView;

    public ApiException(View view) {
        super(view);
        // The lookup may return null if the row layout lacks this id; bind then skips loading
        // rather than failing.
        this.imageView = (ImageView) view.findViewById(R.id.a1l);
    }

    public final void bind(PictureLink rendererBean) {
        ImageView imageView2 = this.imageView;
        if (imageView2 != null) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            String url = rendererBean.getUrl();
            // A missing URL is replaced with an empty string so the loader always receives a
            // non-null value.
            if (url == null) {
                url = "";
            }
            ImageLoader.loadImage(imageLoader, url, imageView2, R.drawable.j2, R.drawable.j2, null, 16, null);
        }
    }
}
