/*
 * Hosts a video player view under an animated cover image, both taken from an inflated layout and
 * exposed through getters. Once setRatio stores a positive value, onLayout stops using normal
 * frame layout and gives every child that is not GONE the same rectangle: the frame's bounds inset
 * by four public int fields. The ratio only switches between the two layout modes and does not
 * size anything itself.
 */
package weltera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.nornevio.llmbzly.R;

import common.display.util.dimension.DimensionUtils;

public class VideoCoverLayout extends FrameLayout {
    /**
     * Bottom inset for ratio-mode layout; it is not assigned within this class.
     */
    public int CHECK_KEY_FORMAT;
    /**
     * Player view found in the inflated layout.
     */
    public VideoPlayerView LAST_CLEAN_TIME_KEY;
    /**
     * Top inset for ratio-mode layout; it is not assigned within this class.
     */
    public int LAST_UPDATE_KEY;
    /**
     * Lottie animation view used as the cover; getCoverView returns it as an ImageView, which it
     * extends.
     */
    public LottieAnimationView CACHE_KEY_PREFIX;
    /**
     * Right inset for ratio-mode layout; it is not assigned within this class.
     */
    public int KEY_PREFIX;
    /**
     * Left inset for ratio-mode layout; it is not assigned within this class.
     */
    public int PREF_RECORDS_KEY;
    /**
     * Layout-mode switch; 0 or less keeps normal frame layout.
     */
    public float URL_FORMAT;

    static {
        // Result is unused; only the call itself is made here.
        DimensionUtils.jpegQuality(100.0F);
    }

    public VideoCoverLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0);
    }
    public VideoCoverLayout(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        // The two-argument inflate attaches the inflated views to this frame.
        LayoutInflater.from(context).inflate(R.layout.a7h, this);
        // Both lookups rely on these ids existing in the inflated layout, or the fields are null.
        this.CACHE_KEY_PREFIX = (LottieAnimationView) findViewById(R.id.a9q);
        this.LAST_CLEAN_TIME_KEY = (VideoPlayerView) findViewById(R.id.b6r);
    }
    public interface MeasureFinishListener {
    }
    public void setMeasureFinishListener(MeasureFinishListener measureFinishListener) {
    }
    public ImageView getCoverView() {
        return this.CACHE_KEY_PREFIX;
    }
    public void setHeadHeight(int i) {
    }
    public VideoPlayerView getPlayVideoView() {
        return this.LAST_CLEAN_TIME_KEY;
    }
    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
    }
    @Override
    public void measureChild(View view, int i, int i2) {
        super.measureChild(view, i, i2);
    }
    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        if (this.URL_FORMAT > 0.0f) {
            layoutChildren(i, i2, i3, i4, false);
        } else {
            super.onLayout(z, i, i2, i3, i4);
        }
    }
    public void setRatio(float f) {
        this.URL_FORMAT = f;
        // Requests a new layout pass so onLayout can use the new mode.
        requestLayout();
    }
    public void layoutChildren(int i, int i2, int i3, int i4, boolean z) {
        int childCount = getChildCount();
        int i5 = this.PREF_RECORDS_KEY;
        // Right and bottom edges are sizes minus insets, relative to this frame: bounds 0, 0,
        // 1080, 608 with zero insets put each child at 0, 0, 1080, 608.
        int i6 = (i3 - i) - this.KEY_PREFIX;
        int i7 = this.LAST_UPDATE_KEY;
        int i8 = (i4 - i2) - this.CHECK_KEY_FORMAT;
        for (int i9 = 0; i9 < childCount; i9++) {
            View childAt = getChildAt(i9);
            // GONE children keep their old position, but INVISIBLE ones are still placed.
            if (childAt.getVisibility() != 8) {
                childAt.layout(i5, i7, i6, i8);
            }
        }
    }
}
