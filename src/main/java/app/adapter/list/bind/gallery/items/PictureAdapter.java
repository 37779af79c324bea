/*
 * Fills a picture list with gallery items. For each row it sets the title, sizes the image view
 * from the screen width and the item's ratio, and loads the image URL. The first completed load
 * that LoadTracker has not yet recorded reports the time elapsed since the tracker's start time.
 * It then marks the tracker as reported, so the report is sent once for the shared tracker.
 */
package app.adapter.list.bind.gallery.items;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.gallery.GalleryItem;
import app.adapter.list.bind.gallery.LoadTracker;
import app.adapter.list.bind.gallery.image.ImageLoader;
import app.adapter.list.bind.stats.Reporter;
import app.adapter.list.util.screen.ScreenUtils;
import app.AppContextHolder;

public final class PictureAdapter
        extends AbstractCacheBase<GalleryItem> {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater(parent.getContext()).inflate(R.layout.yt, parent, false);
        return new PictureViewHolder(itemView);
    }


    /**
     * Only the height is computed here; the width is always set to MATCH_PARENT.
     */
    public final void bindImage(GalleryItem item, ImageView imageView) {
        Application application = AppContextHolder.getApplication();
        // This is half the screen width after 48dp is removed. For example, a 1080px screen at
        // density 3 loses 144px, giving (1080 - 144) / 2 = 468.
        float width = (ScreenUtils.getScreenWidth(application) - ScreenUtils.dp2px(application, 48.0F)) / 2;
        ViewGroup.LayoutParams contentLayoutParams = imageView.getLayoutParams();
        contentLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is width divided by ratio, so a ratio of 1.5 gives 468 / 1.5 = 312. A ratio of
        // zero or below gives a square of 468.
        if (item.getRatio() > 0.0) {
            contentLayoutParams.height = (int) (width / item.getRatio());
        } else {
            contentLayoutParams.height = (int) (width);
        }
        imageView.setLayoutParams(contentLayoutParams);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        PictureViewHolder holder;
        GalleryItem item = this.getData(position);
        // A null item leaves the holder showing whatever it was last bound with.
        if (item == null) return;
        // Holders of any other type get no binding at all.
        if (viewHolder instanceof PictureViewHolder) {
            holder = (PictureViewHolder) viewHolder;
        } else {
            holder = null;
        }
        if (null != holder) {
            TextView titleView = holder.getTitleView();
            if (null != titleView) {
                titleView.setText(item.getTitle());
            }
            ImageView imageView = holder.getImageView();
            if (null != imageView) {
                this.bindImage(item, imageView);
                // The same drawable is passed for both drawable arguments. Sizing happens before
                // the load starts, so the view's size is set before any image arrives.
                ImageLoader.instance.loadImage(item.getImageUrl(), imageView, R.drawable.j1, R.drawable.j1, new ImageLoader.LoadCallback() {
                    @Override
                    public void onResult(int width, int height) {
                        // Reports the elapsed time once, the first time an image finishes loading.
                        if (!LoadTracker.Companion.getInstance().isReported()) {
                            Reporter.report(StringDecoder.decode(""), LoadTracker.Companion.getInstance().getSessionId(), null, null, null, null, System.currentTimeMillis() - LoadTracker.Companion.getInstance().getStartTime(), null, null, null, null, null, 4028, null);
                            // The flag is set only after the report, so each later load skips the
                            // report.
                            LoadTracker.Companion.getInstance().setReported(true);
                        }
                    }
                });
            }
        }
    }
}
