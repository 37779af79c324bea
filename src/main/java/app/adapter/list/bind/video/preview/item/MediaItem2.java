/*
 * View holder that draws one EffectItem in a list cell: a thumbnail or fixed image, a badge for
 * special items, a selection highlight and an optional progress bar. bind compares the item's type
 * with the selected type i to decide which image view is selected, and a progress value other than
 * -1 shows the bar and overrides that selection.
 */
package app.adapter.list.bind.video.preview.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.nornevio.llmbzly.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.adapter.list.bind.WatermarkLayer;
import app.adapter.list.bind.base.AbstractCacheBase;
import app.core.base.vip.VipManager;

public final class MediaItem2
        extends AbstractCacheBase.ViewHolder {
    public ImageView INSTANCE;
    public ImageView CHARSET_NAME;
    public ImageView KEY_TAG;
    public View URL_FORMAT;
    public SeekBar CACHE_KEY_PREFIX;

    public MediaItem2(View view) {
        super(view);
        this.INSTANCE = (ImageView) view.findViewById(R.id.a0_);
        this.CHARSET_NAME = (ImageView) view.findViewById(R.id.a08);
        this.KEY_TAG = (ImageView) view.findViewById(R.id.a16);
        this.URL_FORMAT = view.findViewById(R.id.acy);
        this.CACHE_KEY_PREFIX = (SeekBar) view.findViewById(R.id.anp);
    }

    public final void bind(EffectItem simpleVideo, int i) {
        // A null item changes nothing, so the views keep whatever an earlier bind left.
        if (simpleVideo != null) {
            if (simpleVideo.getType() == 1500000) {
                this.INSTANCE.setTag(null);
                this.INSTANCE.setImageResource(R.drawable.pl);
            } else {
                WatermarkLayer.overlay(this.INSTANCE, simpleVideo.getImageUrl(), R.drawable.a4k, R.drawable.a4k, DiskCacheStrategy.ALL, false, false, 96, null);
            }
            // Visibility 8 is GONE and 0 is VISIBLE; hiding the badge first keeps a recycled
            // holder from showing it for a non-special item.
            this.KEY_TAG.setVisibility(8);
            if (simpleVideo.isSpecial()) {
                this.KEY_TAG.setVisibility(0);
                this.KEY_TAG.setImageResource(VipManager.INSTANCE.isVip() ? R.drawable.an_ : R.drawable.an4);
            }
            if (simpleVideo.getType() == 1500000) {
                this.INSTANCE.setSelected(simpleVideo.getType() == i);
                this.CHARSET_NAME.setSelected(false);
            } else {
                this.INSTANCE.setSelected(false);
                this.CHARSET_NAME.setSelected(simpleVideo.getType() == i);
            }
            this.URL_FORMAT.setVisibility(8);
            this.CACHE_KEY_PREFIX.setVisibility(8);
            // -1 means no progress to show
            if (simpleVideo.URL_FORMAT() != -1) {
                // Example: type 7 with i of 7 and progress 40 selects CHARSET_NAME above, then
                // this clears that selection and the bar shows 40.
                this.CHARSET_NAME.setSelected(false);
                this.URL_FORMAT.setVisibility(0);
                this.CACHE_KEY_PREFIX.setVisibility(0);
                this.CACHE_KEY_PREFIX.setProgress(simpleVideo.URL_FORMAT());
            }
        }
    }
}
