/*
 * Shows a full-screen, transparent and undimmed dialog holding a guide overlay of three inflated
 * pages, and logs analytics events as pages are shown or clicked. onStart stretches the window to
 * cover the screen. onViewCreated hands the pages to the overlay, then registers show, click and
 * hide callbacks, then asks the overlay to show its first guide. Show and click callbacks go
 * through static bridges to trackGuideShow and trackGuideClick, which log only for indexes 0 to 2.
 * The hide callback closes the dialog.
 */
package app.adapter.DownloadResult.Keys.list.bind;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import weltera.GuideOverlayLayout;

import com.filter.camera.lite.R;

import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;
import app.adapter.list.bind.base.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

public final class CacheFactory extends BaseDialog {
    static {
        // Runs once when the class is first initialized; the returned value is discarded, so only
        // the call's side effects matter.
        StringDecoder.jpegQuality("");
    }

    /**
     * Shared factory object; each create() call returns a new, separate dialog instance.
     */
    public static final DefaultCache CACHE_KEY_PREFIX = new DefaultCache(null);

    public static final class DefaultCache {
        public DefaultCache() {
        }

        public final CacheFactory create() {
            return new CacheFactory();
        }

        /**
         * The Kotlin marker argument is ignored and construction goes to the no-argument
         * constructor.
         */
        public DefaultCache(DefaultConstructorMarker constructorDefaultsMarker) {
            this();
        }
    }

    /**
     * Static bridge used by the click callback; forwards the page index unchanged to
     * trackGuideClick.
     */
    public static final void onGuideClicked(CacheFactory cacheFactory, Integer num) {
        cacheFactory.trackGuideClick(num);
    }

    public static final void onGuideShown(CacheFactory cacheFactory, int i) {
        cacheFactory.trackGuideShow(i);
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        // If the dialog or its window is not available yet, the method returns early and the
        // window keeps its default size and background.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT in both directions, so the window covers the screen. ColorDrawable(0)
        // gives a transparent background, and with a dim amount of 0 only the overlay's own
        // content is visible.
        attributes.width = -1;
        attributes.height = -1;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(attributes);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Three pages are passed in this order. The tracking methods handle only indexes 0, 1 and
        // 2, which matches these three pages.
        View inflateLayout = inflateLayout(com.nornevio.llmbzly.R.layout.v2);
        View inflateLayout2 = inflateLayout(com.nornevio.llmbzly.R.layout.v4);
        View inflateLayout3 = inflateLayout(com.nornevio.llmbzly.R.layout.v3);
        View view2 = getView();
        // Each step looks up the overlay again by id and skips itself when the root view or the
        // overlay is missing. Without guide_group_view, the dialog stays empty, logs nothing and
        // has no hide callback to close it.
        GuideOverlayLayout guideOverlayLayout = (GuideOverlayLayout) (view2 == null ? null : view2.findViewById(R.id.guide_group_view));
        if (guideOverlayLayout != null) {
            guideOverlayLayout.setData(CollectionsKt.listOf(new View[]{inflateLayout, inflateLayout2, inflateLayout3}));
        }
        View view3 = getView();
        GuideOverlayLayout guideOverlayLayout2 = (GuideOverlayLayout) (view3 == null ? null : view3.findViewById(R.id.guide_group_view));
        if (guideOverlayLayout2 != null) {
            // Show events reach trackGuideShow through onGuideShown. Each Kotlin Function1
            // callback must return Unit.INSTANCE.
            guideOverlayLayout2.setCurrentGuideShowListener(new Function1() {
                @Override // kotlin.jvm.functions.Function1
                public Object invoke(Object num) {
                    handleIndex(((Number) num).intValue());
                    return Unit.INSTANCE;
                }

                public void handleIndex(int i) {
                    CacheFactory.onGuideShown(CacheFactory.this, i);
                }
            });
        }
        View view4 = getView();
        GuideOverlayLayout guideOverlayLayout3 = (GuideOverlayLayout) (view4 == null ? null : view4.findViewById(R.id.guide_group_view));
        if (guideOverlayLayout3 != null) {
            guideOverlayLayout3.setCurrentGuideClickListener(new Function1() {
                @Override // kotlin.jvm.functions.Function1
                public Object invoke(Object num) {
                    handleIndex(((Number) num).intValue());
                    return Unit.INSTANCE;
                }

                public void handleIndex(int i) {
                    CacheFactory.onGuideClicked(CacheFactory.this, Integer.valueOf(i));
                }
            });
        }
        View view5 = getView();
        GuideOverlayLayout guideOverlayLayout4 = (GuideOverlayLayout) (view5 == null ? null : view5.findViewById(R.id.guide_group_view));
        if (guideOverlayLayout4 != null) {
            // Any hide event closes the whole dialog, whatever its index. dismissAllowingStateLoss
            // avoids the exception a plain dismiss would throw after state is saved.
            guideOverlayLayout4.setCurrentGuideHideListener(new Function1() {
                @Override // kotlin.jvm.functions.Function1
                public Object invoke(Object num) {
                    handleIndex(((Number) num).intValue());
                    return Unit.INSTANCE;
                }

                public void handleIndex(int i) {
                    CacheFactory.this.dismissAllowingStateLoss();
                }
            });
        }
        View view6 = getView();
        GuideOverlayLayout guideOverlayLayout5 = (GuideOverlayLayout) (view6 != null ? view6.findViewById(R.id.guide_group_view) : null);
        if (guideOverlayLayout5 == null) {
            return;
        }
        // Called last, so the page list and all three callbacks are in place before the first
        // guide is shown.
        guideOverlayLayout5.showNextGuide();
    }

    @Override
    public boolean isTouchOutsideCancelable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return com.nornevio.llmbzly.R.layout.s8;
    }

    @Override
    public float getDimAmount() {
        return 0.0f;
    }

    /**
     * Each of page indexes 0, 1 and 2 gets one logError call; any other index logs nothing.
     */
    public final void trackGuideShow(int i) {
        if (i == 0) {
            BaseCallback.logError$default(StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
        } else if (i == 1) {
            BaseCallback.logError$default(StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
        } else if (i == 2) {
            BaseCallback.logError$default(StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
        }
    }

    /**
     * Clicks use logShare with the same 0 to 2 mapping. A null index, or one outside that range,
     * logs nothing.
     */
    public final void trackGuideClick(Integer num) {
        if (num != null && num.intValue() == 0) {
            BaseCallback.logShare(StringDecoder.jpegQuality(""), null, null, null, null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
        } else if (num != null && num.intValue() == 1) {
            BaseCallback.logShare(StringDecoder.jpegQuality(""), null, null, null, null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
        } else if (num != null && num.intValue() == 2) {
            BaseCallback.logShare(StringDecoder.jpegQuality(""), null, null, null, null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
        }
    }
}
