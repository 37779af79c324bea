/*
 * Shows one selectable image tile. bind sizes the container to the item's width-to-height ratio,
 * picks a status icon, and shows a badge or flag based on VIP, login and ad config state. It then
 * loads the image into the SelectView at a computed size. A click clears the selection, then
 * reports the item id kept in the view's tag and the adapter position. bind does nothing while the
 * tile is selected.
 */
package app.ui.main.feature.wallpaper.list.holder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.sdk.core.config.remote.AdConfig;
import app.data.repo.local.cache.store.HiddenItems;
import app.core.lib.account.AccountManager;
import app.adapter.list.bind.base.AbstractCacheBase;
import app.adapter.list.bind.StringDecoder;
import app.ui.main.feature.model.entity.bean.RendererBean;
import app.core.base.vip.VipManager;
import app.ads.image.common.util.ScreenUtils;

import weltera.SelectView;

import com.nornevio.llmbzly.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WatermarkLayer extends AbstractCacheBase.ViewHolder {
    /**
     * When true, bind logs the selection state under tag.
     */
    public boolean debugEnabled;
    public final Function1<Integer, Unit> positionListener;
    public final String tag;

    public final View container;
    public final SelectView selectView;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final ImageView flagView;
    /**
     * Half the screen width minus 22dp, e.g. 1080px at density 3 gives 540 - 66 = 474.
     */
    public float itemWidth;

    public WatermarkLayer(
            View view,
            Function1<? super String, Unit> onTagClick,
            Function1<? super Integer, Unit> onPositionClick
    ) {
        super(view);
        this.positionListener = (Function1<Integer, Unit>) onPositionClick;
        this.tag = StringDecoder.decode("");
        this.container = itemView.findViewById(R.id.alx);
        this.selectView = (SelectView) itemView.findViewById(R.id.a34);
        this.iconView = (ImageView) itemView.findViewById(R.id.a37);
        this.badgeView = (ImageView) itemView.findViewById(R.id.a16);
        this.flagView = (ImageView) itemView.findViewById(R.id.a0e);

        // Passes the holder so its adapter position is read at click time.
        this.selectView.setOnClickListener(it -> handleClick(onTagClick, this, it));
        this.itemWidth = ScreenUtils.getScreenWidth(itemView.getContext()) / 2 - ScreenUtils.dp2px(itemView.getContext(), 22.0f);
    }

    /**
     * Static, so the lambda passes in the tag callback and the holder; the position listener is
     * read from the holder.
     */
    public static final void handleClick(
            Function1 onTagClick,
            WatermarkLayer watermarkLayer,
            View view
    ) {
        if (view instanceof SelectView) {
            ((SelectView) view).setSelectedState(false);
        }

        if (onTagClick != null) {
            Object tag = view.getTag();
            onTagClick.invoke(tag.toString());
        }
        Function1<Integer, Unit> positionListener = watermarkLayer.positionListener;
        if (positionListener != null) {
            positionListener.invoke(watermarkLayer.getAdapterPosition());
        }
    }

    public final boolean isChecked() {
        return this.selectView.isSelectedState();
    }

    public final void reset() {
        this.selectView.reset();
    }

    public final void setSelectedState() {
        SelectView selectView = this.selectView;
        if (selectView != null) {
            selectView.setSelectedState(true);
        }
    }

    public final void bind(RendererBean item) {
        if (this.debugEnabled) {
            Log.d(this.tag,
                    Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(isChecked())));
        }
        // A selected tile keeps its layout and image until reset or a click clears the selection.
        if (isChecked()) {
            return;
        }
        // Width over height, e.g. 1080 by 1920 gives 0.5625, set between two decoded strings as
        // the container's dimension ratio.
        String ratio = StringDecoder.decode("") + (((float) item.getWidth() * 1.0f) / ((float) item.getHeight())) + StringDecoder.decode("");
        ViewGroup.LayoutParams layoutParams = this.container.getLayoutParams();
        if (layoutParams == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        ((ConstraintLayout.LayoutParams) layoutParams).dimensionRatio = ratio;

        // Other status values leave the icon as a previous bind left it.
        switch (item.getStatus()) {
            case 0:
                this.iconView.setVisibility(View.GONE);
                break;
            case 1:
                this.iconView.setVisibility(View.VISIBLE);
                this.iconView.setImageResource(R.drawable.aj_);
                break;
            case 2:
                this.iconView.setVisibility(View.VISIBLE);
                this.iconView.setImageResource(R.drawable.akk);
                break;
        }

        // Both start hidden, so a zero count, or a branch that shows neither, leaves nothing from
        // an earlier bind.
        this.badgeView.setVisibility(View.GONE);
        this.flagView.setVisibility(View.GONE);

        // VIP and logged-in users get the same badge; otherwise free or trial config shows a flag
        // unless HiddenItems lists the id, and any other config shows a different badge.
        if (item.getCount() > 0) {
            if (VipManager.INSTANCE.isVip()) {
                this.badgeView.setVisibility(View.VISIBLE);
                this.badgeView.setImageResource(R.drawable.an_);
                this.flagView.setVisibility(View.GONE);
            } else if (AccountManager.instance.isLoggedIn()) {
                this.badgeView.setVisibility(View.VISIBLE);
                this.badgeView.setImageResource(R.drawable.an_);
                this.flagView.setVisibility(View.GONE);
            } else if (AdConfig.INSTANCE.isFree() || AdConfig.INSTANCE.isTrial()) {
                if (HiddenItems.isHidden(item.getId())) {
                    this.flagView.setVisibility(View.GONE);
                } else {
                    this.flagView.setVisibility(View.VISIBLE);
                    this.flagView.setImageResource(R.drawable.an9);
                }
            } else {
                this.badgeView.setVisibility(View.VISIBLE);
                this.badgeView.setImageResource(R.drawable.an4);
                this.flagView.setVisibility(View.GONE);
            }
        }

        // Keeps the aspect ratio at itemWidth, e.g. 474 wide for a 1080 by 1920 item gives 842.67,
        // cast to 842.
        float itemHeight = this.itemWidth * item.getHeight() / item.getWidth();
        SelectView selectView = this.selectView;
        selectView.setVisibility(View.VISIBLE);
        selectView.setImage(item.getImageUrl(), item.getImagePath(), (int) this.itemWidth, (int) itemHeight);
        // handleClick reports this id on the next click.
        selectView.setTag(item.getId());
    }
}
