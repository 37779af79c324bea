/*
 * Shows one guide page as a full-screen dialog with no dimming and a see-through background,
 * reports analytics when the page is shown or clicked, and closes itself when the guide hides.
 * onStart sizes the window, and onViewCreated gives the page to a GuideOverlayLayout in the
 * dialog's layout, registers three listeners and then starts the guide. Instances are obtained
 * through the static Callback2 factory.
 */
package app.adapter.list.bind.dialog.guide;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import weltera.GuideOverlayLayout;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;
import app.adapter.list.bind.base.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.CollectionsKt;

public final class AssetUpdater extends BaseDialog {
    /**
     * Shared factory; create() builds a new dialog on each call and keeps no state of its own.
     */
    public static final Callback2 CACHE_KEY_PREFIX;

    static {
        // The result is discarded; the call runs once when the class loads, before the factory
        // field is assigned.
        StringDecoder.jpegQuality("");
        CACHE_KEY_PREFIX = new Callback2(null);
    }

    /**
     * Static bridge that the anonymous show listener calls to reach reportGuideShow on the outer
     * dialog.
     */
    public static final void dispatchGuideClick(AssetUpdater dialog, Integer index) {
        dialog.reportGuideClick(index);
    }

    public static final void dispatchGuideShow(AssetUpdater dialog, int index) {
        dialog.reportGuideShow(index);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null, for example before the dialog is created, so every window step
        // is guarded.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // -1 is MATCH_PARENT, so the overlay covers the whole screen in both directions.
                params.width = -1;
                params.height = -1;
                // Color 0 is fully transparent, so only the overlay's own drawing is visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
                // The changed width and height take effect only after the attributes are written
                // back.
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inflated page is wrapped in a one-element list below, so the overlay holds exactly
        // one guide.
        View inflate = inflate(R.layout.v1);
        View view2 = getView();
        GuideOverlayLayout guideOverlayLayout = null;
        // Each step looks the overlay up again from getView(); if the root view or the id is
        // missing, that step is skipped without error.
        GuideOverlayLayout guideOverlayLayout2 = (GuideOverlayLayout) (view2 == null ? null : view2.findViewById(com.filter.camera.lite.R.id.guide_group_view));
        if (guideOverlayLayout2 != null) {
            guideOverlayLayout2.setData(CollectionsKt.listOf(new View[]{inflate}));
        }
        View view3 = getView();
        GuideOverlayLayout guideOverlayLayout3 = (GuideOverlayLayout) (view3 == null ? null : view3.findViewById(com.filter.camera.lite.R.id.guide_group_view));
        if (guideOverlayLayout3 != null) {
            // The overlay passes a boxed page index; it is unboxed and forwarded to the show
            // report.
            guideOverlayLayout3.setCurrentGuideShowListener(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer num) {
                    handle(num.intValue());
                    return Unit.INSTANCE;
                }

                public void handle(int index) {
                    AssetUpdater.dispatchGuideShow(AssetUpdater.this, index);
                }
            });
        }
        View view4 = getView();
        GuideOverlayLayout guideOverlayLayout4 = (GuideOverlayLayout) (view4 != null ? view4.findViewById(com.filter.camera.lite.R.id.guide_group_view) : null);
        if (guideOverlayLayout4 != null) {
            guideOverlayLayout4.setCurrentGuideClickListener(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer num) {
                    handle(num.intValue());
                    return Unit.INSTANCE;
                }

                public void handle(int index) {
                    AssetUpdater.dispatchGuideClick(AssetUpdater.this, Integer.valueOf(index));
                }
            });
        }
        View view5 = getView();
        GuideOverlayLayout guideOverlayLayout5 = (GuideOverlayLayout) (view5 == null ? null : view5.findViewById(com.filter.camera.lite.R.id.guide_group_view));
        if (guideOverlayLayout5 != null) {
            // Hiding the guide ends the dialog; dismissAllowingStateLoss avoids the exception a
            // plain dismiss throws after the state has been saved.
            guideOverlayLayout5.setCurrentGuideHideListener(new Function1<Integer, Unit>() {
                public void handle(int it) {
                    dismissAllowingStateLoss();
                }

                @Override
                public Unit invoke(Integer num) {
                    handle(num.intValue());
                    return Unit.INSTANCE;
                }
            });
        }
        View view6 = getView();
        if (view6 != null) {
            guideOverlayLayout = (GuideOverlayLayout) view6.findViewById(com.filter.camera.lite.R.id.guide_group_view);
        }
        if (guideOverlayLayout != null) {
            // Called last, so the page and all three listeners are in place before the first guide
            // is shown.
            guideOverlayLayout.showNextGuide();
        }
    }

    @Override
    public int getLayoutId() {
        // The layout that must contain the guide_group_view overlay looked up in onViewCreated.
        return R.layout.s6;
    }

    @Override
    public float getDimAmount() {
        // With dimming off and the transparent window, the screen behind the overlay stays fully
        // visible.
        return 0.0f;
    }

    @Override
    public boolean isDimEnabled() {
        return false;
    }

    // The mask marks every optional argument after the first as defaulted.
    public final void reportGuideShow(int index) {
        BaseCallback.reportShow$default(StringDecoder.jpegQuality(""),
                null, null, null, null, null, null, null, null, null, null, null, 4094, null);
    }

    // The mask marks every optional argument except the first and the seventh as defaulted.
    public final void reportGuideClick(Integer index) {
        BaseCallback.reportClick$default(StringDecoder.jpegQuality(""),
                null, null, null, null, null,
                StringDecoder.jpegQuality(""), null, null, null, null,
                null, null, null, null, null, null, 131006, null);
    }

    /**
     * Factory type; the constructor taking a marker only delegates to the no-argument one.
     */
    public static final class Callback2 {
        public Callback2(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public Callback2() {
        }

        public final AssetUpdater create() {
            return new AssetUpdater();
        }
    }
}
