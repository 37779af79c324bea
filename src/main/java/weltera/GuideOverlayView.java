/*
 * A full-size guide overlay that takes taps while shown and can be dismissed once for good.
 * scheduleShowGuide reads a FlagStore flag and, if it is not set, logs an event and posts
 * showGuide 300 ms later. showGuide makes the overlay visible, loads its Lottie animation and
 * reports true to the visibility callback. Dismissal goes through the got-it button (hideGuide) or
 * hideIfVisible. Each of these sets a FlagStore flag, logs through BaseCallback, hides the view
 * and reports false. Two more methods start or cancel the animation depending on whether it is
 * running.
 */
package weltera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.nornevio.llmbzly.R;

import app.adapter.list.bind.StringDecoder;
import app.core.base.common.prefs.FlagStore;
import app.core.common.feature.analytics.BaseCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GuideOverlayView extends ConstraintLayout {

    /**
     * Told true when the guide is shown and false when it is hidden. While it is null, nobody is
     * told.
     */
    public Function1<? super Boolean, Unit> visibilityListener;

    public GuideOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.zu, this);
        // The button is optional. Without it, the overlay is only closed through hideIfVisible.
        TextView gotItButton = findViewById(com.filter.camera.lite.R.id.tv_got_it);
        if (gotItButton != null) {
            gotItButton.setOnClickListener(view -> hideGuide(this, view));
        }
        // The overlay swallows clicks and long clicks so they don't reach the views below it
        setOnClickListener(GuideOverlayView::ignoreClick);
        setOnLongClickListener(GuideOverlayView::consumeLongClick);
    }

    /**
     * Static so the button's lambda can pass in the overlay. It sets a FlagStore flag to true,
     * logs through BaseCallback.logShare, hides the overlay and then reports false.
     */
    public static void hideGuide(GuideOverlayView overlay, View view) {
        FlagStore.setFlag(StringDecoder.decode(""), true);
        BaseCallback.logShare(StringDecoder.decode(""), null, StringDecoder.decode(""), StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 130994, null);
        // GONE rather than INVISIBLE, so the hidden overlay also stops taking layout space.
        overlay.setVisibility(GONE);
        Function1<Boolean, Unit> nullableVisibilityCallback = overlay.getOnVisibilityChange();
        if (nullableVisibilityCallback != null) {
            nullableVisibilityCallback.invoke(false);
        }
    }

    public final Function1<Boolean, Unit> getOnVisibilityChange() {
        // An unchecked cast that narrows the wildcard-typed listener so it can be invoked with a
        // Boolean.
        return (Function1<Boolean, Unit>) visibilityListener;
    }

    /**
     * Returning true marks the long click as handled.
     */
    public static boolean consumeLongClick(View view) {
        return true;
    }

    public final void setOnVisibilityChange(Function1<? super Boolean, Unit> onVisibilityChange) {
        visibilityListener = onVisibilityChange;
    }

    public static void ignoreClick(View view) {
    }

    public final void scheduleShowGuide() {
        // Shown only while the stored flag has not been set yet
        if (FlagStore.getFlag(StringDecoder.decode(""), false)) {
            return;
        }
        // Logged when the show is scheduled, ahead of the 300 ms delay rather than when the
        // overlay appears.
        BaseCallback.logError$default(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, 4090, null);
        // Nothing guards against repeats here. Two calls made before the flag is set post two
        // showGuide runs.
        postDelayed(() -> GuideOverlayView.showGuide(this), 300L);
    }

    public static void showGuide(GuideOverlayView overlay) {
        overlay.setVisibility(View.VISIBLE);
        ((SafeLottieAnimationView) overlay.findViewById(com.filter.camera.lite.R.id.lottie_view)).setImageAssetsFolder(StringDecoder.decode(""));
        ((SafeLottieAnimationView) overlay.findViewById(com.filter.camera.lite.R.id.lottie_view)).setAnimation(R.raw.b);
        Function1<Boolean, Unit> nullableVisibilityCallback = overlay.getOnVisibilityChange();
        if (nullableVisibilityCallback != null) {
            nullableVisibilityCallback.invoke(true);
        }
    }

    /**
     * Returns false when it has just hidden a visible overlay, and true when the overlay was not
     * visible and nothing changed.
     */
    public final boolean hideIfVisible() {
        if (getVisibility() == View.VISIBLE) {
            FlagStore.setFlag(StringDecoder.decode(""), true);
            BaseCallback.logShare(StringDecoder.decode(""), null, StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, 131058, null);
            setVisibility(GONE);
            Function1<? super Boolean, Unit> onVisibilityChange = this.visibilityListener;
            if (onVisibilityChange != null) {
                onVisibilityChange.invoke(false);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Acts only while the overlay and the layout_guide_2 group are both visible. In that case it
     * starts the Lottie animation if it is not running. A missing view at any step makes it do
     * nothing.
     */
    public final void stopAnimationIfPlaying() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        ConstraintLayout guideLayout = findViewById(com.filter.camera.lite.R.id.layout_guide_2);
        // Comparing a boxed Boolean with areEqual also covers null. A missing guideLayout gives
        // null, which never equals true.
        if (Intrinsics.areEqual(guideLayout == null ? null : Boolean.valueOf(guideLayout.getVisibility() == VISIBLE), true)) {
            LottieAnimationView lottieView = findViewById(com.filter.camera.lite.R.id.lottie_view);
            if (Intrinsics.areEqual(lottieView == null ? null : Boolean.valueOf(lottieView.isAnimating()), false)) {
                // Looks the same view up again, this time as SafeLottieAnimationView, to call
                // playAnimation on it.
                SafeLottieAnimationView safeLottieAnimationView = findViewById(com.filter.camera.lite.R.id.lottie_view);
                if (safeLottieAnimationView != null) {
                    safeLottieAnimationView.playAnimation();
                }
            }
        }
    }

    /**
     * Runs the same visibility checks as stopAnimationIfPlaying but does the opposite: it cancels
     * the Lottie animation, and only while it is running.
     */
    public final void playAnimationIfPaused() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        ConstraintLayout guideLayout = findViewById(com.filter.camera.lite.R.id.layout_guide_2);
        if (Intrinsics.areEqual(guideLayout == null ? null : Boolean.valueOf(guideLayout.getVisibility() == VISIBLE), true)) {
            LottieAnimationView lottieView = findViewById(com.filter.camera.lite.R.id.lottie_view);
            // Here only a running animation passes, because true is required; a missing view gives
            // null and is skipped.
            if (Intrinsics.areEqual(lottieView == null ? null : Boolean.valueOf(lottieView.isAnimating()), true)) {
                LottieAnimationView animationView = findViewById(com.filter.camera.lite.R.id.lottie_view);
                if (animationView != null) {
                    animationView.cancelAnimation();
                }
            }
        }
    }
}
