package app.adapter.list.bind;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.common.ui.banner.data.bean.RendererBean;
import app.sdk.core.config.model.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base for the banner layer. Subclasses implement prepareView, setItems and updateView. The three
 * public callback fields hold listeners and stay null until their setters are called.
 */
public abstract class WatermarkLayer extends ConstraintLayout {

    public Function3<? super Integer, ? super RendererBean, ? super Integer, Unit> CACHE_KEY_PREFIX;

    public Function1<? super RendererBean, Unit> URL_FORMAT;

    public Function2<? super ImageLoader, ? super Integer, Unit> LAST_CLEAN_TIME_KEY;

    public WatermarkLayer(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    // Default-arguments constructor: bit 2 defaults the attribute set, bit 4 the style attribute.
    public WatermarkLayer(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker them) {
        // Example: mask 4 keeps attributeSet but passes 0 as the style attribute. Mask 6 would
        // also pass a null attribute set.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public WatermarkLayer(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attribute set and passes a style attribute of 0.
        this(context, attributeSet, 0, 4, null);
    }

    public abstract void prepareView();

    public abstract void setItems(List<ImageLoader> items);

    public abstract void updateView();

    /**
     * This unchecked cast narrows the wildcard type to exact parameters. Calling the stored
     * function with these types still fits its declared bounds. It returns null if no listener was
     * set.
     */
    public final Function3<Integer, RendererBean, Integer, Unit> getOnPageSelectedWithIndex() {
        return (Function3<Integer, RendererBean, Integer, Unit>) CACHE_KEY_PREFIX;
    }

    public final Function1<RendererBean, Unit> getClickBannerView() {
        return (Function1<RendererBean, Unit>) URL_FORMAT;
    }

    public final Function2<ImageLoader, Integer, Unit> getAdCloseClickListener() {
        return (Function2<ImageLoader, Integer, Unit>) LAST_CLEAN_TIME_KEY;
    }

    public final void setOnPageSelectedWithIndex(
            Function3<? super Integer, ? super RendererBean, ? super Integer, Unit> function3) {
        this.CACHE_KEY_PREFIX = function3;
    }

    public final void setClickBannerView(Function1<? super RendererBean, Unit> function1) {
        this.URL_FORMAT = function1;
    }

    public final void setAdCloseClickListener(Function2<? super ImageLoader, ? super Integer, Unit> function2) {
        this.LAST_CLEAN_TIME_KEY = function2;
    }

    // The address of a banner or post picture: a path of the app's server, or a whole address as it is.
    public static final String premiumIcon(String path) {
        if (path == null || path.contains("://")) {
            return path;
        }
        return app.adapter.list.bind.api.ServerConfig.getBaseUrl() + path;
    }

    // Loads a picture into a view, with its placeholder, error picture and disk cache rule; a round
    // crop and skipping the memory cache are asked for by the two flags (the mask's bits 32 and 64
    // leave them off, Kotlin's default-argument form).
    public static final void overlay(android.widget.ImageView view, String url, int placeholder, int error,
            com.bumptech.glide.load.engine.DiskCacheStrategy strategy, boolean round, boolean skipMemory, int mask, Object marker) {
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(view)
                .load(premiumIcon(url)).placeholder(placeholder).error(error).diskCacheStrategy(strategy)
                .skipMemoryCache((mask & 64) == 0 && skipMemory);
        if ((mask & 32) == 0 && round) {
            request = request.circleCrop();
        }
        request.into(view);
    }
}
