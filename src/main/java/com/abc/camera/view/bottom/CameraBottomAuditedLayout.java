/*
 * Runs a camera bottom bar that slides a horizontal list in and out and resizes a preview
 * container between two heights. A click on the expand button calls showList or hideList. showList
 * first shrinks the preview with collapsePreview and then slides the list in. hideList slides the
 * list out and then grows the preview back with expandPreview. The flags listOpen and expanding
 * stop repeated calls, and each animator is cancelled by its opposite so the next animation starts
 * from the current values. Clicks and selection changes go out through three listener interfaces,
 * which the owner must set.
 */
package com.abc.camera.view.bottom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;
import com.bramerel.edit.free.CameraApp;

import app.ads.image.common.util.ScreenUtils;
import app.adapter.list.bind.StringDecoder;
import lib.core.Callback2.common.feature.FeatureChecker;
import lib.core.Callback2.common.storage.CameraSwitches;
import lib.core.Callback2.common.tools.CameraListStyle;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import lib.core.Callback2.common.tools.SdkManager;

public class CameraBottomAuditedLayout extends FrameLayout {
    public View hintView;
    public RecyclerView recyclerView;
    public ImageView expandButton;
    public View previewContainer;
    public ImageView takePicButton;
    public View shutterContainer;
    public ImageView collapseButton;
    public Context context;
    /**
     * True from the start of showList until hideList is called, so it can be true while the list
     * is still sliding in.
     */
    public boolean listOpen;
    public int expandedHeight;
    public int collapsedHeight;
    /**
     * Despite its name, this is true once collapsePreview has begun shrinking the preview toward
     * collapsedHeight, and false again after expandPreview.
     */
    public boolean expanding;
    public ValueAnimator expandAnimator;
    public ValueAnimator collapseAnimator;
    public Listener listener;
    /**
     * Starts at -1 so that the first setSelectedIndex(0) call is never treated as a repeat.
     */
    public int lastIndex = -1;
    /**
     * Must be assigned from outside before showList runs, because showList calls
     * notifyDataSetChanged on it.
     */
    public RecyclerView.Adapter adapter;
    public AnimatorSet hideAnimator;
    public AnimatorSet showAnimator;
    public View badgeView;
    /**
     * Passed to computeScrollTarget as an item index, not as pixels.
     */
    public int scrollOffset = 0;
    public boolean growOldUi;
    public View shutterBar;
    public ImageView closeButton;
    public ImageView settingsButton;
    public ToggleListener toggleListener;
    public View tipView;
    public boolean tipShown = false;
    public boolean guideShown = false;
    public View guideTip;
    public View multiCameraIndicator;
    /**
     * Half the screen width in pixels, which is the translation of the list when it is fully
     * hidden; it also scales the list animation durations.
     */
    public int offscreenX;
    public SecondaryClickListener secondaryClickListener;

    static {
        // Runs once when the class loads, and the returned value is discarded.
        StringDecoder.jpegQuality("");
    }

    public CameraBottomAuditedLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        CameraListStyle.init(CameraApp.getGlobalContext(), R.drawable.a6x, R.color.ai);
        this.context = context;
        initViews();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        SdkManager.getInstance().init();
        // Reports index 0 only if a listener is already set; otherwise lastIndex stays -1 and the
        // report waits for a later call.
        setSelectedIndex(0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setGrowOldUI(boolean growOldUI) {
        this.growOldUi = growOldUI;
        shutterBar.setVisibility(growOldUI ? INVISIBLE : VISIBLE);
        shutterContainer.setVisibility(growOldUI ? INVISIBLE : VISIBLE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isListOpen() {
        return listOpen;
    }

    public void setMultiCameraIndicateShow (boolean isShow) {
        if (null != multiCameraIndicator) {
            multiCameraIndicator.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    /**
     * Only VISIBLE and INVISIBLE are handled, and any other value, GONE included, changes nothing.
     * When showing, the old-UI mode shows the tip and guide views instead of the shutter views.
     */
    public void setVisibilityWithoutTakePicBtn(int visibility) {
        if (visibility == VISIBLE) {
            if (isListOpen()) {
                recyclerView.setVisibility(VISIBLE);
            }
            if (growOldUi) {
                if (tipShown) {
                    tipView.setVisibility(VISIBLE);
                }
                if (guideShown) {
                    guideTip.setVisibility(VISIBLE);
                    // Hides the guide after 5 s. This only happens when its context is an Activity
                    // that is not finishing or destroyed.
                    guideTip.postDelayed(() -> {
                        if (guideTip != null && guideTip.getContext() != null) {
                            if (guideTip.getContext() instanceof Activity) {
                                Activity activity = (Activity) guideTip.getContext();
                                if (activity.isDestroyed() || activity.isFinishing()) {
                                    return;
                                }
                                guideTip.setVisibility(GONE);
                            }
                        }
                    }, 5000L);
                }
            } else {
                shutterBar.setVisibility(VISIBLE);
                shutterContainer.setVisibility(VISIBLE);
            }
        } else if (visibility == INVISIBLE) {
            if (isListOpen()) {
                recyclerView.setVisibility(INVISIBLE);
            } else {
                hintView.setVisibility(INVISIBLE);
            }
            shutterBar.setVisibility(INVISIBLE);
            shutterContainer.setVisibility(INVISIBLE);
        }
    }

    public final void initViews() {
        inflate(context, R.layout.d1, this);
        hintView = findViewById(R.id.g_);
        recyclerView = findViewById(R.id.g8);
        previewContainer = findViewById(R.id.g9);
        expandButton = findViewById(R.id.gd);
        takePicButton = findViewById(R.id.gg);
        shutterContainer = findViewById(R.id.ge);
        collapseButton = findViewById(R.id.asr);
        shutterBar = findViewById(R.id.gh);
        closeButton = findViewById(R.id.xp);
        settingsButton = findViewById(R.id.a0f);
        tipView = findViewById(R.id.ajv);
        guideTip = findViewById(R.id.a88);
        multiCameraIndicator = findViewById(R.id.akq);
        badgeView = findViewById(R.id.a7f);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        offscreenX = dm.widthPixels / 2;
        // Puts the list in its closed state: shifted right by offscreenX and fully transparent.
        // hideList and showList animate from here.
        recyclerView.setTranslationX(offscreenX);
        recyclerView.setAlpha(0);
        // Posted so that the global rect is read after layout. For example, with a 1080 px screen,
        // rect.right of 1000 and 18 dp equal to 54 px, the right margin is 1080 - 1000 - 54 = 26.
        // The cast requires the badge's parent to be a RelativeLayout.
        expandButton.post(() -> {
            Rect rect = new Rect();
            expandButton.getGlobalVisibleRect(rect);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) badgeView.getLayoutParams();
            layoutParams.rightMargin = (int) (ScreenUtils.getScreenWidth(context) - rect.right - ScreenUtils.dp2px(context, 18.0f));
            badgeView.setLayoutParams(layoutParams);
        });

        bindClickListeners();
    }

    public final void bindClickListeners() {
        // At density 3 these give 216 px and 360 px. Preview heights and paddings are scaled
        // between these two values.
        collapsedHeight = dpToPx(72);
        expandedHeight = dpToPx(120);

        collapseButton.setOnClickListener(v -> onHideRequested());
        expandButton.setOnClickListener(v -> {
            if (!isFeatureEnabled()) {
                return;
            }
            if (listOpen) {
                hideList();
            } else {
                app.core.common.feature.analytics.BaseCallback.logEvent(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), null);
                // If the badge is showing, opening the list hides it and writes false to a
                // CameraSwitches entry.
                if (badgeView.getVisibility() == VISIBLE) {
                    setTipVisible(false);
                    CameraSwitches.setEnabled(StringDecoder.jpegQuality(""), false);
                }
                showList();
            }
        });

        shutterBar.setOnClickListener(v -> onPageChanged());
        takePicButton.setOnClickListener(v -> onPageChanged());
        closeButton.setOnClickListener(v -> {
            // The toggle fires only when ClickGuard.isClick(500L) returns true and a
            // toggleListener is set.
            if (ClickGuard.isClick(500L) && toggleListener != null) {
                toggleListener.onToggle();
            }
        });
        guideTip.setOnClickListener(v -> {
            if (ClickGuard.isClick(500L) && secondaryClickListener != null) {
                secondaryClickListener.onSecondaryClick();
            }
        });
    }

    /**
     * Requires a listener from setListener; this method and onPageChanged dereference it without a
     * null check.
     */
    public void onHideRequested() {
        listener.onHideList();
    }

    public void onPageChanged() {
        listener.onPageChanged();
    }

    /**
     * Slides the list out over a time scaled by the distance left. From translation 0 the distance
     * is offscreenX, which gives 200 ms; from halfway it gives 100 ms.
     */
    public void hideList() {
        if (!listOpen) {
            return;
        }
        if (null != showAnimator) {
            // Stops a slide-in that is still running, so the new animation starts from the list's
            // current translation and alpha.
            showAnimator.cancel();
        }
        listOpen = false;
        float distance = offscreenX - recyclerView.getTranslationX();
        long duration = (long) (distance / offscreenX * 200f);
        hideAnimator = new AnimatorSet();
        hideAnimator.playTogether(
                ObjectAnimator.ofFloat(recyclerView, StringDecoder.jpegQuality(""), recyclerView.getTranslationX(), offscreenX),
                ObjectAnimator.ofFloat(recyclerView, StringDecoder.jpegQuality(""), recyclerView.getAlpha(), 0)
        );
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Sets the list to GONE only once the animation ends, so it stays visible while it
                // fades.
                recyclerView.setVisibility(View.GONE);
            }
        });
        hideAnimator.setDuration(Math.abs(duration)).start();

        // Waits for the list's own duration before growing the preview, so the two steps run one
        // after the other.
        expandPreview((int) Math.abs(duration));
    }

    public void showList() {
        if (listOpen) {
            return;
        }
        // This cancel comes before the list is made VISIBLE. Cancelling an Animator also calls
        // onAnimationEnd, and that end listener would set the list back to GONE.
        if (null != hideAnimator) {
            hideAnimator.cancel();
        }
        listOpen = true;
        recyclerView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        float distance = recyclerView.getTranslationX();
        // The duration is proportional to the remaining translation. A fully hidden list
        // (translation offscreenX) takes 200 ms.
        long duration = (long) (distance / offscreenX * 200f);
        showAnimator = new AnimatorSet();
        showAnimator.playTogether(
                ObjectAnimator.ofFloat(recyclerView, StringDecoder.jpegQuality(""), recyclerView.getTranslationX(), 0),
                ObjectAnimator.ofFloat(recyclerView, StringDecoder.jpegQuality(""), recyclerView.getAlpha(), 1)
        );
        showAnimator.setDuration(Math.abs(duration));
        // If the preview is still expanded, it shrinks first, and the slide-in is delayed by the
        // list's own duration.
        if (!expanding) {
            collapsePreview();
            showAnimator.setStartDelay(Math.abs(duration));
        }
        showAnimator.start();
        // Posted so the scroll applies after the list has been laid out.
        recyclerView.post(() -> recyclerView.scrollBy(computeScrollTarget(scrollOffset), 0));
    }

    // Horizontal scroll needed to bring the item at index to the centre of the screen
    public final int computeScrollTarget(int index) {
        float itemWidth = dpToPx(72);
        int recyclerViewCenter = getContext().getResources().getDisplayMetrics().widthPixels / 2;
        float itemCenter = index * itemWidth - recyclerViewCenter + itemWidth / 2f;
        return (int) itemCenter - (int) recyclerView.computeHorizontalScrollOffset();
    }

    // Padding between 6dp and 24dp, scaled with the preview height
    public final int computePadding(int previewHeight) {
        int startPadding = dpToPx(24) - dpToPx(6);
        float endPadding = dpToPx(6);
        return (int) (endPadding + startPadding * ((previewHeight - collapsedHeight) / ((float) (expandedHeight - collapsedHeight))));
    }

    public final void collapsePreview() {
        if (expanding) {
            return;
        }
        if (null != collapseAnimator) {
            collapseAnimator.cancel();
        }
        expanding = true;
        final ViewGroup.LayoutParams lp = previewContainer.getLayoutParams();
        int currentHeight = lp.height;
        int targetHeight = collapsedHeight;
        float difference = currentHeight - targetHeight;
        // Scaled by the share of the full height range still left to cover, so going from 360 to
        // 216 takes 200 ms.
        long duration = (long) (difference / (expandedHeight - collapsedHeight) * 200.0f);
        expandAnimator = ValueAnimator.ofInt(currentHeight, targetHeight);
        expandAnimator.addUpdateListener(animation -> {
            int v = (int) animation.getAnimatedValue();
            lp.height = v;
            previewContainer.setLayoutParams(lp);
            // Top and bottom padding follow the animated height on each frame.
            previewContainer.setPadding(0, computePadding(v), 0, computePadding(v));
        });
        expandAnimator.setDuration(Math.abs(duration)).start();
        expandAnimator.start();
    }

    public final void expandPreview(int expandDelay) {
        if (!expanding) {
            return;
        }

        if (null != expandAnimator) {
            expandAnimator.cancel();
        }

        expanding = false;
        final ViewGroup.LayoutParams lp = previewContainer.getLayoutParams();
        int currentHeight = lp.height;
        int targetHeight = expandedHeight;
        float difference = targetHeight - currentHeight;
        // Going from 216 to 360 takes 200 ms, and a partly collapsed preview takes proportionally
        // less.
        long duration = (long) (difference / (targetHeight - collapsedHeight) * 200.0f);
        collapseAnimator = ValueAnimator.ofInt(currentHeight, targetHeight);
        collapseAnimator.addUpdateListener(animation -> {
            int v = (int) animation.getAnimatedValue();
            lp.height = v;
            previewContainer.setLayoutParams(lp);
            previewContainer.setPadding(0, computePadding(v), 0, computePadding(v));
        });
        // The delay comes from hideList, so the preview starts growing once the list has slid out.
        collapseAnimator.setDuration(Math.abs(duration)).setStartDelay(expandDelay);
        collapseAnimator.start();
    }

    public void setSelectedIndex(int index) {
        if (index == lastIndex) {
            return;
        }
        if (null != listener) {
            listener.onIndexSelected(index);
            // lastIndex is only updated when a listener exists, so indices passed before
            // setListener are not remembered as sent.
            lastIndex = index;
        }
    }

    public final boolean isFeatureEnabled() {
        return FeatureChecker.isFeatureEnabled(getContext(), StringDecoder.jpegQuality(""));
    }

    public void setTipVisible(boolean isVisible) {
        if (null != badgeView) {
            badgeView.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    /**
     * onPageChanged and onHideList fire from button clicks, and onIndexSelected fires from
     * setSelectedIndex.
     */
    public interface Listener {
        void onPageChanged();
        void onHideList();
        void onIndexSelected(int index);
    }

    public interface ToggleListener {
        void onToggle();
    }

    public interface SecondaryClickListener {
        void onSecondaryClick();
    }

    /**
     * Adds 0.5 before truncating, which rounds positive values to the nearest pixel. For example,
     * 72 dp at density 2.625 gives 189.5, which becomes 189.
     */
    public int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
