/*
 * Native ad card view that inflates one of two layouts when constructed, chosen by a static flag
 * that every instance shares. After construction, onBind fills the title, body and button from the
 * current native ad and passes the mapped asset views to that ad through a view holder. The flag
 * can be set directly or through the helper in fullScreen, which derives it from screen size. A
 * delete icon reports the stored click position to a listener when tapped.
 */
package weltera;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ext.core.lib.ads.widget.BaseAdView;

import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import common.display.util.dimension.DimensionUtils;

import app.ui.adapter.utils.helper.R;
import app.client.main.core.res.ads.CloseButtonSettings;
import app.client.main.core.res.ads.RendererBean;
import app.ads.feed.common.module.listener.DeleteListener;

import sdk.nativead.ui.holder.Function2;
import sdk.nativead.ui.holder.NativeAd;

public final class AdCardView2 extends BaseAdView {
    
    /**
     * Shared helper that computes card height and decides the layout flag from screen size.
     */
    public static final AdCardHelper fullScreen = new AdCardHelper();
    public TextView titleView, contentText, footerButton;
    public ImageView iconView, deleteView;
    public NativeMediaView mediaView;
    
    public ViewGroup cardRoot, popRoot;
    public View contentLayout, placeholderLayout, topLayout, adChoiceContainer, frameContainer;
    public FrameLayout bannerContainer;
    
    public DeleteListener onClickDeleteListener;
    /**
     * -1 means no position has been set, so delete taps are ignored until setClickPosition stores
     * a value of zero or more.
     */
    public int clickPosition = -1;
    
    public AdCardView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    //为true时使用竖版布局
    public static boolean isLargeStyle;
    
    /**
     * Only cards constructed after this call see the new value, because initView reads the flag
     * once during inflation, and cards that already exist keep their layout.
     */
    public static final void setLargeStyle(boolean isLargeStyle_) {
        AdCardView2.isLargeStyle = isLargeStyle_;
    }
    
    public final void setClickPosition(int position) {
        this.clickPosition = position;
    }
    
    public final void setOnClickDeleteListener(DeleteListener callback) {
        this.onClickDeleteListener = callback;
    }
    
    //未设置点击位置时不回调
    public static final void onDeleteClicked(AdCardView2 afp1, View given0) {
        int position = afp1.clickPosition;
        if (position < 0) {
            return;
        }
        // With no listener registered, a tap at a valid position does nothing.
        DeleteListener listener = afp1.onClickDeleteListener;
        if (listener != null) {
            listener.onDelete(position);
        }
    }
    
    public final void initView() {
        // Layout choice is fixed here for the lifetime of this view.
        View.inflate(getContext(), isLargeStyle ? R.layout.ad_big_ad_item_vertical : R.layout.ad_big_ad_item, this);
        deleteView = findViewById(R.id.iv_delete);
        if (deleteView != null) {
            deleteView.setVisibility(View.VISIBLE);
        }
        if (deleteView != null) {
            // The delete tap goes through the static onDeleteClicked, which checks the position
            // first and then the listener.
            deleteView.setOnClickListener(v -> onDeleteClicked(AdCardView2.this, v));
        }
        
        titleView = findViewById(R.id.card_title);
        contentText = findViewById(R.id.card_content);
        topLayout = findViewById(R.id.top_layout);
        cardRoot = findViewById(R.id.pop_ad_root);
        contentLayout = findViewById(R.id.constraintLayout_true);
        placeholderLayout = findViewById(R.id.constraintLayout_placeholder);
        mediaView = findViewById(R.id.card_content_bg);
        footerButton = findViewById(R.id.card_footer_btn);
        adChoiceContainer = findViewById(R.id.ad_choice_container);
        bannerContainer = findViewById(R.id.banner_ad_container);
        iconView = findViewById(R.id.rl_ad_icon);
        popRoot = findViewById(R.id.pop_ad_root);
        
        frameContainer = findViewById(R.id.frame_container);
    }
    
    @Override
    public void onBind(int position) {
        // Returns before touching visibility when there is no ad or no ad data, so the card keeps
        // whatever visibility it had before.
        NativeAd renderer = nativeAd;
        if (renderer == null || renderer.getAdData() == null) {
            return;
        }
        setVisibility(View.VISIBLE);
        if (deleteView != null) {
            Context context = getContext();
            // The close-button settings read from the context decide whether the delete icon
            // shows, overriding the VISIBLE set in initView.
            deleteView.setVisibility(CloseButtonSettings.Companion.jpegQuality(context).isEnabled() ? View.VISIBLE : View.GONE);
        }
        // The placeholder is hidden and the real content shown, so the two never show together
        // after a successful bind.
        placeholderLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        adChoiceContainer.setVisibility(View.VISIBLE);
        
        cardRoot.setVisibility(View.VISIBLE);
        frameContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rectangle_f2f2f2_8dp));
        topLayout.setVisibility(View.VISIBLE);
        
        String title = renderer.getTitle();
        // An empty title leaves the previous text in place, whereas empty content hides its view
        // and an empty CTA falls back to the ad_more string.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        String content = renderer.getContent();
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
            contentText.setVisibility(View.VISIBLE);
        } else {
            contentText.setVisibility(View.GONE);
        }
        String ctaText = renderer.getCtaText();
        if (!TextUtils.isEmpty(ctaText)) {
            footerButton.setText(ctaText);
        } else {
            footerButton.setText(R.string.ad_more);
        }
        cardRoot.setOnClickListener(null);
        // The builder registers each asset's layout id, looked up under cardRoot, so the ad can
        // locate its title, body, icon, media, button and ad-choice views.
        Function2.NativeViewHolder s_holder = new Function2.NativeViewHolder(cardRoot);
        s_holder.titleView(R.id.card_title);
        s_holder.contentText(R.id.card_content);
        s_holder.iconView(R.id.rl_ad_icon);
        s_holder.mediaView(R.id.card_content_bg);
        s_holder.footerButton(R.id.card_footer_btn);
        s_holder.adChoiceContainer(R.id.ad_choice_container);
        Function2 holder = s_holder.build();
        RendererBean.createView().setPosition(position);
        List<View> lhc;
        lhc = RendererBean.createView().collectViews(mediaView, iconView, titleView, contentText, footerButton);
        // The holder and the collected asset views are handed to the ad together, after the
        // position has been stored through RendererBean.
        renderer.prepare(holder, lhc);
        setEnabled(true);
        setOnClickListener(null);
    }
    
    public static final class AdCardHelper {
        public final void setLargeStyle(boolean isLarge) {
            AdCardView2.setLargeStyle(isLarge);
        }
    
        /**
         * 根据媒体区尺寸计算卡片高度
         */
        public final float calcHeight(Context context, float mediaViewHeight) {
            // Example: a media height of 356 gives 356 * 100 / 178 = 200, and
            // DimensionUtils.jpegQuality(132f) is added to that.
            return mediaViewHeight * 100 / 178 + DimensionUtils.jpegQuality(132f);
        }
    
        /**
         * 屏幕高度足够时使用竖版布局
         */
        public final void updateVisibility(Context context, float screenWidth, int screenHeight) {
            // Example: a width of 1080 gives 108000 / 178 ≈ 606.7, plus
            // DimensionUtils.jpegQuality(188f); a screen height at or above the total selects the
            // vertical layout.
            float h = screenWidth * 100 / 178 + DimensionUtils.jpegQuality(188f);
            if (screenHeight >= h) {
                setLargeStyle(true);
            } else {
                setLargeStyle(false);
            }
        }
        
        public AdCardHelper() {
        }
    }
    
}
