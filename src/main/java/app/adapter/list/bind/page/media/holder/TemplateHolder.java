/*
 * Binds a TemplateItem into a two-column grid card. The cover is sized to half the usable screen
 * width, with its height scaled by the item's aspect ratio, and the image at the item's title
 * string is loaded into it. A badge image is shown or hidden by item count, VIP status and two
 * further checks. Clicks forward the item to a caller callback.
 */
package app.adapter.list.bind.page.media.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.ImageLoader;
import app.adapter.list.bind.model.data.bean.media.TemplateItem;
import app.core.base.vip.VipManager;
import app.ads.image.common.util.ScreenUtils;
import app.adapter.list.list.DisplayConfig;
import app.adapter.list.bind.base.AbstractCacheBase;
import app.ui.adapter.base.ScreenUtil;
import app.core.list.list.list.common.BaseCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateHolder extends AbstractCacheBase.ViewHolder {

    public final ImageView imageView;
    public final ImageView coverView;
    /**
     * For example, a 1080px-wide screen at density 3 gives 44dp = 132px, so each column is about
     * (1080 - 132) / 2 = 474px.
     */
    public final float itemWidth;

    public TemplateHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.a2o);
        coverView = itemView.findViewById(R.id.a35);
        // half of the screen width left after 44dp of spacing
        itemWidth = (ScreenUtils.getScreenWidth(itemView.getContext()) - ScreenUtil.dp2px(itemView.getContext(), 44.0F)) / 2;
    }

    /**
     * A null callback means clicks do nothing.
     */
    public static final void onItemClick(Function1 callback, TemplateItem template, View view) {
        if (callback != null) {
            callback.invoke(template);
        }
    }

    public final void bind(final TemplateItem template, final Function1<? super TemplateItem, Unit> callback) {
        // A zero height gives a square cover. Otherwise the width is scaled by height/width, e.g.
        // 474 * 800 / 600 = 632px.
        int h = (int) (template.getHeight() == 0 ? itemWidth : itemWidth * template.getHeight() / template.getWidth());

        if (coverView != null) {

            if (template.getHeight() == 0) {
                ViewGroup.LayoutParams lp = coverView.getLayoutParams();
                if (lp != null) {
                    lp.height = h;
                }
            } else {
                ViewGroup.LayoutParams lp = coverView.getLayoutParams();
                if (lp != null) {
                    lp.height = h;
                }
            }

            String imgUrl;

            // The image URL is read from the title field.
            imgUrl = template.getTitle();

            ImageLoader.loadInto(coverView, (int) itemWidth, h, imgUrl, 0.0F,
                    R.drawable.a4k, R.drawable.a4k, null, null, 200, null);
        }

        // Hidden first so a recycled view never keeps a badge from an earlier item.
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        // Only items with a positive count can show the badge. VIP users never see it, an enabled
        // DisplayConfig always shows it, and if either BaseCallback check holds it appears only
        // when the item's key is not already stored. Otherwise it shows.
        if (template.getCount() > 0) {
            if (VipManager.INSTANCE.isVip()) {
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
            } else if (DisplayConfig.isEnabled()) {
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
            } else if (BaseCallback.INSTANCE.INSTANCE() || BaseCallback.INSTANCE.CHARSET_NAME()) {
                if (imageView != null) {
                    imageView.setVisibility(app.ad.slot.adlist.db.ImageLoader.BaseCallback.exists(template.getKey()) ? View.GONE : View.VISIBLE);
                }
            } else {
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        }

        // Replaced on each bind so a recycled view reports the item it currently shows.
        itemView.setOnClickListener(v -> onItemClick(callback, template, v));
    }
}
