package weltera;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ext.common.lib.ads.widget.BaseAdView;

import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import com.nornevio.llmbzly.R;
import app.client.main.core.res.ads.CloseButtonSettings;
import app.client.main.core.res.ads.RendererBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sdk.nativead.ui.holder.NativeAd;
import sdk.nativead.ui.holder.NativeViewHolder;

/**
 * Ad card that inflates its layout when constructed, fills it from a native ad in bindAd, and
 * forwards close-button taps to onCloseAd.
 */
public final class AdCardView extends BaseAdView {
    public ViewGroup cardContainer;
    public TextView titleView;
    public NativeMediaView mediaView;
    public TextView actionButton;
    public ImageView closeButton;
    /**
     * Callback run when the close button is tapped; while it is null, taps do nothing.
     */
    public Function0<Unit> onCloseAd;
    public FrameLayout bannerContainer;

    public AdCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initViews must run before bindAd, because bindAd uses titleView, actionButton and
        // cardContainer without null checks.
        initViews();
    }

    public final Function0<Unit> getOnCloseAd() {
        return onCloseAd;
    }

    public final void setOnCloseAd(Function0<Unit> callback) {
        onCloseAd = callback;
    }

    public final void initViews() {
        // Inflating with this view as root attaches the layout under it, so the findViewById calls
        // below search that inflated tree.
        inflate(getContext(), R.layout.ad_banner_ad_item, this);
        View cardContainerView = findViewById(R.id.pop_ad_root);
        cardContainer = (ViewGroup) cardContainerView;
        View titleView = findViewById(R.id.card_content);
        this.titleView = (TextView) titleView;
        View mediaView = findViewById(R.id.card_content_bg);
        this.mediaView = (NativeMediaView) mediaView;
        View actionButton = findViewById(R.id.card_footer_btn);
        this.actionButton = (TextView) actionButton;
        View bannerView = findViewById(R.id.banner_ad_container);
        this.bannerContainer = (FrameLayout) bannerView;
        closeButton = findViewById(R.id.iv_delete);
        // When the close button is not found, no visibility or click handling is set up for it.
        if (closeButton != null) {
            // The close button is shown only when the settings for this context allow it
            CloseButtonSettings.Companion closeAdConfig = CloseButtonSettings.Companion;
            Context context = closeButton.getContext();
            // Visibility is decided once, from the settings that jpegQuality returns for this
            // context, and is not updated later.
            boolean isEnabled = closeAdConfig.jpegQuality(context).isEnabled();
            closeButton.setVisibility(isEnabled ? VISIBLE : GONE);
            closeButton.setOnClickListener(v -> onCloseClick(v));
        }
    }

    private void onCloseClick(View view) {
        if (onCloseAd != null) {
            onCloseAd.invoke();
        }
    }

    @Override
    public void bindAd(int position) {
        // Binding goes ahead only when the ad read from URL_FORMAT and its URL are both non-null;
        // otherwise this view is left as it was, including its visibility.
        NativeAd nativeViewHolder = URL_FORMAT;
        if (nativeViewHolder == null) {
            return;
        }
        if (nativeViewHolder.getUrl() == null) {
            return;
        }
        setVisibility(VISIBLE);
        String title = nativeViewHolder.getTitle();
        // A null or empty title hides the title view rather than showing blank text.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
        String actionText = nativeViewHolder.getButtonText();
        if (!TextUtils.isEmpty(actionText)) {
            actionButton.setText(actionText);
        } else {
            // Falls back to the ad_more string when the ad supplies no button text.
            actionButton.setText(R.string.ad_more);
        }

        // The holder is built with the same ids that initViews looked up, so it refers to the
        // views this method just filled; ad_choice is referenced only here.
        NativeViewHolder.NativeViewHolderBuilder viewBinder = new NativeViewHolder.NativeViewHolderBuilder(cardContainer);
        viewBinder.setCardContentId(R.id.card_content);
        viewBinder.setCardContentBgId(R.id.card_content_bg);
        viewBinder.setFooterButtonId(R.id.card_footer_btn);
        viewBinder.setAdChoiceId(R.id.ad_choice);
        NativeViewHolder function2 = viewBinder.build();
        RendererBean.createView().setPosition(position);

        // The two null arguments leave those slots empty, so the media, title and action views are
        // the ones collected.
        List<View> clickableViews = RendererBean.createView().collectViews(
                mediaView,
                null,
                null,
                titleView,
                actionButton
        );

        nativeViewHolder.registerViews(function2, clickableViews);
        setEnabled(true);
        // Removes any listener on the card itself, leaving click handling to the views registered
        // above.
        setOnClickListener(null);
    }
}
