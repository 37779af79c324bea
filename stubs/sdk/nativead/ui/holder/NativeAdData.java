package sdk.nativead.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import sdk.nativead.ui.core.store.BaseStaticAdsWrapper;
import sdk.nativead.ui.listener.NativeEventListener;

// Stand-in for the mediation SDK's native ad (the mediation SDK and its networks are not served
// here): puts the ad's texts into the host's views, shows the play icon and reports the show
// and the clicks.
public class NativeAdData {
    private final Context context;
    private BaseStaticAdsWrapper.AdSource adSource;
    private NativeEventListener eventListener;
    private NativeViewBinder adViewHolder;

    public NativeAdData(Context context, BaseStaticAdsWrapper.AdSource adSource) {
        this.context = context;
        this.adSource = adSource;
    }

    public String getAdType() {
        return adSource == null ? "" : adSource.adType;
    }

    public int getCtaEffect() {
        return adSource == null ? 0 : adSource.ctaEffect;
    }

    public void setEventListener(NativeEventListener listener) {
        eventListener = listener;
    }

    public NativeViewBinder getAdViewHolder() {
        return adViewHolder;
    }

    public void bindView(NativeViewBinder binder) {
        registerView(binder, Collections.singletonList(binder.getMNativeStaticViewHolder().view));
    }

    public void registerView(NativeViewBinder binder, List<View> clickViews) {
        if (adSource == null || binder == null) {
            return;
        }
        adViewHolder = binder;
        NativeViewBinder.NativeViewHolder holder = binder.getMNativeStaticViewHolder();
        setText(holder.view, holder.titleId, adSource.title);
        setText(holder.view, holder.descriptionId, adSource.description);
        holder.textView = setText(holder.view, holder.ctaViewId, adSource.callToAction);
        View media = holder.view.findViewById(holder.mediaViewId);
        if (holder.playIconVisible && holder.playBitmap != null && media instanceof ViewGroup) {
            ImageView play = new ImageView(context);
            play.setImageBitmap(holder.playBitmap);
            int size = (int) (holder.playIconSize * context.getResources().getDisplayMetrics().density);
            ((ViewGroup) media).addView(play, new FrameLayout.LayoutParams(size, size, android.view.Gravity.CENTER));
        }
        for (View view : clickViews) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (eventListener != null) {
                        eventListener.onAdClicked();
                    }
                });
            }
        }
        if (eventListener != null) {
            eventListener.onAdShow();
        }
    }

    private static TextView setText(View root, int id, String text) {
        View view = id == 0 ? null : root.findViewById(id);
        if (view instanceof TextView && text != null) {
            ((TextView) view).setText(text);
        }
        return view instanceof TextView ? (TextView) view : null;
    }

    public void destroy() {
        eventListener = null;
        adViewHolder = null;
        adSource = null;
    }
}
