/*
 * Turns this view into a small native feed ad card: it inflates the card layout into itself,
 * caches the child views, and in bindData fills them from adData and registers which views are
 * clickable. The constructor runs initView first, so every view field is set before bindData is
 * called. The delete icon reports the value last given to setClickPosition to the DeleteListener.
 */
package weltera;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.StringDecoder;
import app.client.main.core.res.ads.CloseButtonSettings;
import app.client.main.core.res.ads.RendererBean;
import app.ads.feed.common.module.listener.DeleteListener;

import core.extension.common.library.ads.widget.BaseAdView;

import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import sdk.nativead.ui.holder.Function2;

/**
 * 应用内小信息流广告控件
 */
public final class FlowSmallAdView extends BaseAdView {
    @Deprecated public static final String TAG = null;
    public ImageView deleteView;
    public TextView titleText;
    public TextView contentText;
    public View topLayout;
    public ViewGroup popAdRoot;
    public TextView footerButton;
    public View trueLayout;
    public View placeholderLayout;
    public NativeMediaView mediaView;
    public View adChoiceContainer;
    public ImageView adIconView;
    public View frameContainer;

    /**
     * Receives the card's position when the delete icon is tapped; while it is null, taps do
     * nothing.
     */
    public DeleteListener deleteListener;
    /**
     * Position reported on delete; the default of -1 means none was set, and the delete handler
     * ignores any negative value.
     */
    public int clickPosition = -1;

    public FlowSmallAdView(Context context, AttributeSet set) {
        super(context, set);
        initView();
    }

    public final void setClickPosition(int position) {
        this.clickPosition = position;
    }

    public final void setOnClickDeleteListener(DeleteListener listener) {
        deleteListener = listener;
    }

    /**
     * Inflates with this view as the attached parent, then finds children by id; only deleteView
     * is null-checked before use.
     */
    public final void initView() {
        View.inflate(getContext(), R.layout.ad_flow_small_ad_item_cn, this);
        deleteView = (ImageView)this.findViewById(R.id.iv_delete);
        Log.d(TAG,StringDecoder.jpegQuality("")+deleteView + "  ");
        if (deleteView != null) {
            // Reads clickPosition when the tap happens, so a later setClickPosition takes effect
            // without registering the listener again.
            deleteView.setOnClickListener(view -> {
                int position = clickPosition;
                if (position < 0) {
                    return;
                }
                if (deleteListener != null) {
                    deleteListener.onDelete(position);
                }
            });
        }
        titleText = (TextView) this.findViewById(R.id.card_title);
        contentText = (TextView) this.findViewById(R.id.card_content);
        topLayout = this.findViewById(R.id.top_layout);
        popAdRoot = (ViewGroup) this.findViewById(R.id.pop_ad_root);
        footerButton = (TextView) this.findViewById(R.id.card_footer_btn);
        trueLayout = this.findViewById(R.id.constraintLayout_true);
        placeholderLayout = this.findViewById(R.id.constraintLayout_placeholder);
        mediaView = (NativeMediaView) this.findViewById(R.id.card_content_bg);
        adChoiceContainer = this.findViewById(R.id.ad_choice_container);
        adIconView = (ImageView) this.findViewById(R.id.rl_ad_icon);
        frameContainer = this.findViewById(R.id.frame_container);
    }

    /**
     * Returns early without changing visibility when there is no ad or no native ad; otherwise it
     * hides the placeholder and shows the real content.
     */
    @Override
    public void bindData(final int position) {
        if (adData == null || adData.getNativeAd() == null) {
            return;
        }
        setVisibility(View.VISIBLE);
        // The close button is shown (0 is View.VISIBLE) only when the close-button setting for
        // this context reports enabled.
        if (deleteView != null) deleteView.setVisibility(CloseButtonSettings.Companion.jpegQuality(getContext())
                .isEnabled() ? 0 : View.GONE);
        footerButton.setVisibility(View.VISIBLE);
        placeholderLayout.setVisibility(View.GONE);
        trueLayout.setVisibility(View.VISIBLE);
        adChoiceContainer.setVisibility(View.VISIBLE);
        popAdRoot.setVisibility(View.VISIBLE);
        frameContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rectangle_f2f2f2_8dp));
        String title = adData.getTitle();
        // An empty title leaves the text the view already had, for example from an earlier bind
        // when the view is reused.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        String description = adData.getDescription();
        // Unlike the title, an empty description hides the content view entirely.
        if (!TextUtils.isEmpty(description)) {
            contentText.setText(description);
            contentText.setVisibility(View.VISIBLE);
        } else {
            contentText.setVisibility(View.GONE);
        }
        topLayout.setVisibility(View.VISIBLE);
        String ctaText = adData.getCtaText();
        // An empty call-to-action falls back to the ad_more string resource.
        if (!TextUtils.isEmpty(ctaText)) {
            footerButton.setText(ctaText);
        } else {
            footerButton.setText(R.string.ad_more);
        }
        // Removes any listener on the root so taps are handled through the click views registered
        // below.
        popAdRoot.setOnClickListener(null);

        // The holder maps layout ids inside popAdRoot to ad roles such as title, icon, background,
        // footer and choice; its click target is passed with the view list below.
        Function2.NativeViewHolder nativeViewHolder = new Function2.NativeViewHolder(popAdRoot);
        nativeViewHolder.setTitleView(R.id.card_title);
        nativeViewHolder.setContentView(R.id.card_content);
        nativeViewHolder.setIconView(R.id.rl_ad_icon);
        nativeViewHolder.setBackgroundView(R.id.card_content_bg);
        nativeViewHolder.setFooterView(R.id.card_footer_btn);
        nativeViewHolder.setChoiceView(R.id.ad_choice_container);
        Function2 clickTarget = nativeViewHolder.getClickTarget();
        // 设置当前广告的位置
        RendererBean.createView().setPosition(position);
        RendererBean bean = RendererBean.createView();
        // The media, icon, title, content and footer button are the views registered as clickable
        // for the ad.
        List<View> clickViews = bean.collectViews(
                mediaView,
                adIconView,
                titleText, contentText, footerButton);
        // 注册可点击区域与可点击视图
        adData.setClickViews(clickTarget, clickViews);
        // Re-enables this view and removes its own listener, so the card itself does not handle
        // taps.
        this.setEnabled(true);
        setOnClickListener(null);
    }
}
