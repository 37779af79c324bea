/*
 * Builds an age picker from an inflated layout holding a SeekBar, a floating label (an image plus
 * a text) and a touch container. initView looks up the child views, computes a pixel width per
 * progress step and calls updateProgress, which registers the SeekBar callback. That callback maps
 * each progress value to an age band: it swaps the image by gender, sets the text, notifies the
 * optional listener and slides the label along. setGender stores the gender tag that the callback
 * later reads and can jump the bar to a preset band. A one-shot layout pass measures how far right
 * the label may slide.
 */
package weltera;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.adapter.list.bind.StringDecoder;
import com.nornevio.llmbzly.R;
import com.jd.ad.sdk.device.DisplayUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Custom FrameLayout that keeps the progress value, the gender tag and the label geometry in
 * fields shared by its SeekBar callback, its touch listener and its layout listener.
 */
public final class AgeSeekBarView extends FrameLayout {
    /**
     * Horizontal pixels per progress step, so the label's left margin is progress times this; it
     * stays 0 if display metrics are unavailable.
     */
    public int itemWidth;
    public ImageView ivImage;
    public TextView tvNum;
    public SeekBar seekBar;
    public View flContainer;
    public FrameLayout flContent;
    public View rootView;
    /**
     * Last progress value seen by the SeekBar callback, which also uses it for the label position.
     */
    public int progress;
    /**
     * Optional receiver of band changes; a null value just skips the notification in each band
     * branch.
     */
    public OnProgressListener optProgressListener;
    /**
     * Largest left margin the label may take, set once after the first layout; it stays 0 until
     * then, and 0 turns the clamp off.
     */
    public int thumbOffset;
    /**
     * Gender tag compared in every band branch and in setGender; a value that matches neither tag
     * leaves the image unchanged.
     */
    public String gender;
    public static final String MALE_TAG;
    public static final String FEMALE_TAG;

    static {
        StringDecoder.decode("");
        // The two tags setGender compares its string argument against to pick the male or female
        // drawable set.
        MALE_TAG = StringDecoder.decode("");
        FEMALE_TAG = StringDecoder.decode("");
    }

    /**
     * Callback for band changes; the string passed is a fixed decoded value chosen per age band.
     */
    public interface OnProgressListener {
        void onProgressChange(String sex);
    }

    /**
     * Layout-inflation constructor; it passes mask 4, which keeps the attribute set but forces the
     * default style to 0.
     */
    public AgeSeekBarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * initView runs before progress is set, so updateProgress sees progress at its default 0; the
     * value 10 only takes effect at a later updateProgress call.
     */
    public AgeSeekBarView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
        this.progress = 10;
    }

    /**
     * Each set bit in the mask replaces an argument with its default: bit 2 nulls the attribute
     * set, bit 4 zeroes the style attribute.
     */
    public AgeSeekBarView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Read by every age band branch just before notifying, so a listener set later still receives
     * later changes.
     */
    public final OnProgressListener getMOptProgressListener() {
        return this.optProgressListener;
    }

    public final void setMOptProgressListener(OnProgressListener onProgressListener) {
        this.optProgressListener = onProgressListener;
    }

    /**
     * Pushes the stored progress into the SeekBar, installs the band-mapping callback and places
     * the label at progress times itemWidth. It needs initView to have found the views first, and
     * flContent must have margin layout params.
     */
    public final void updateProgress() {
        SeekBar seekBar = this.seekBar;
        if (seekBar == null) {
            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
            seekBar = null;
        }
        // This runs before the callback below is registered, so setting the initial value updates
        // no image, text or listener.
        seekBar.setProgress(this.progress);
        SeekBar seekBar2 = this.seekBar;
        if (seekBar2 == null) {
            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
            seekBar2 = null;
        }
        // Installed on each call, replacing any earlier callback; it runs for user drags and for
        // programmatic setProgress calls alike.
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                // Stored first because the label positioning below reads the field, not the
                // parameter.
                AgeSeekBarView.this.progress = value;
                // Values 0–5 are not allowed: the bar is pushed to 6. When the value changes,
                // SeekBar calls back again with 6, and that second call shows band 5.
                if (value >= 0 && value <= 5) {
                    SeekBar seekBar3 = AgeSeekBarView.this.seekBar;
                    if (seekBar3 == null) {
                        Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                        seekBar3 = null;
                    }
                    // After this call, control continues to the margin code below using the
                    // progress stored for the rejected value (for example 3 gives 3 × itemWidth).
                    // The nested callback has already placed the label at 6 steps and is
                    // overwritten here.
                    seekBar3.setProgress(6);
                } else if (6 <= value && value <= 13) {
                    // The first matching tag picks the male drawable and the second the female
                    // one; any other gender skips the image but still updates the text and
                    // listener.
                    String sex = AgeSeekBarView.this.gender;
                    if (Intrinsics.areEqual(sex, StringDecoder.decode(""))) {
                        ImageView imageView = AgeSeekBarView.this.ivImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            imageView = null;
                        }
                        imageView.setImageResource(R.drawable.icon_young_male_5);
                    } else if (Intrinsics.areEqual(sex, StringDecoder.decode(""))) {
                        ImageView imageView = AgeSeekBarView.this.ivImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            imageView = null;
                        }
                        imageView.setImageResource(R.drawable.icon_young_female_5);
                    }
                    TextView textView = AgeSeekBarView.this.tvNum;
                    if (textView == null) {
                        Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                        textView = null;
                    }
                    // The label text is formatted from a string resource with the band's age as
                    // its single argument, here 5.
                    textView.setText(AgeSeekBarView.this.getContext().getString(R.string.young_to_old, Integer.valueOf(5)));
                    // Fires on every callback within the band, not only when the band changes, so
                    // dragging from 7 to 8 notifies twice with the same string.
                    OnProgressListener listener = AgeSeekBarView.this.getMOptProgressListener();
                    if (listener != null) {
                        listener.onProgressChange(StringDecoder.decode(""));
                    }
                } else if (14 <= value && value <= 22) {
                    String sex = AgeSeekBarView.this.gender;
                    if (Intrinsics.areEqual(sex, StringDecoder.decode(""))) {
                        ImageView imageView = AgeSeekBarView.this.ivImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            imageView = null;
                        }
                        imageView.setImageResource(R.drawable.icon_young_male_10);
                    } else if (Intrinsics.areEqual(sex, StringDecoder.decode(""))) {
                        ImageView imageView = AgeSeekBarView.this.ivImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            imageView = null;
                        }
                        imageView.setImageResource(R.drawable.icon_young_female_10);
                    }
                    TextView textView = AgeSeekBarView.this.tvNum;
                    if (textView == null) {
                        Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                        textView = null;
                    }
                    textView.setText(AgeSeekBarView.this.getContext().getString(R.string.young_to_old, Integer.valueOf(10)));
                    OnProgressListener listener = AgeSeekBarView.this.getMOptProgressListener();
                    if (listener != null) {
                        listener.onProgressChange(StringDecoder.decode(""));
                    }
                } else if (23 <= value && value <= 31) {
                    String sex = AgeSeekBarView.this.gender;
                    if (Intrinsics.areEqual(sex, StringDecoder.decode(""))) {
                        ImageView imageView = AgeSeekBarView.this.ivImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            imageView = null;
                        }
                        imageView.setImageResource(R.drawable.icon_young_male_20);
                    } else if (Intrinsics.areEqual(sex, StringDecoder.decode(""))) {
                        ImageView imageView = AgeSeekBarView.this.ivImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            imageView = null;
                        }
                        imageView.setImageResource(R.drawable.icon_young_female_20);
                    }
                    TextView textView = AgeSeekBarView.this.tvNum;
                    if (textView == null) {
                        Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                        textView = null;
                    }
                    textView.setText(AgeSeekBarView.this.getContext().getString(R.string.young_to_old, Integer.valueOf(20)));
                    OnProgressListener listener = AgeSeekBarView.this.getMOptProgressListener();
                    if (listener != null) {
                        listener.onProgressChange(StringDecoder.decode(""));
                    }
                } else if (32 <= value && value <= 40) {
                    String sex = AgeSeekBarView.this.gender;
                    if (Intrinsics.areEqual(sex, StringDecoder.decode(""))) {
                        ImageView imageView = AgeSeekBarView.this.ivImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            imageView = null;
                        }
                        imageView.setImageResource(R.drawable.icon_young_male_30);
                    } else if (Intrinsics.areEqual(sex, StringDecoder.decode(""))) {
                        ImageView imageView = AgeSeekBarView.this.ivImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            imageView = null;
                        }
                        imageView.setImageResource(R.drawable.icon_young_female_30);
                    }
                    TextView textView = AgeSeekBarView.this.tvNum;
                    if (textView == null) {
                        Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                        textView = null;
                    }
                    textView.setText(AgeSeekBarView.this.getContext().getString(R.string.young_to_old, Integer.valueOf(30)));
                    OnProgressListener listener = AgeSeekBarView.this.getMOptProgressListener();
                    if (listener != null) {
                        listener.onProgressChange(StringDecoder.decode(""));
                    }
                } else if (41 <= value && value <= 49) {
                    String sex = AgeSeekBarView.this.gender;
                    if (Intrinsics.areEqual(sex, StringDecoder.decode(""))) {
                        ImageView imageView = AgeSeekBarView.this.ivImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            imageView = null;
                        }
                        imageView.setImageResource(R.drawable.icon_young_male_40);
                    } else if (Intrinsics.areEqual(sex, StringDecoder.decode(""))) {
                        ImageView imageView = AgeSeekBarView.this.ivImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            imageView = null;
                        }
                        imageView.setImageResource(R.drawable.icon_young_female_40);
                    }
                    TextView textView = AgeSeekBarView.this.tvNum;
                    if (textView == null) {
                        Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                        textView = null;
                    }
                    textView.setText(AgeSeekBarView.this.getContext().getString(R.string.young_to_old, Integer.valueOf(40)));
                    OnProgressListener listener = AgeSeekBarView.this.getMOptProgressListener();
                    if (listener != null) {
                        listener.onProgressChange(StringDecoder.decode(""));
                    }
                } else if (50 <= value && value <= 58) {
                    String sex = AgeSeekBarView.this.gender;
                    if (Intrinsics.areEqual(sex, StringDecoder.decode(""))) {
                        ImageView imageView = AgeSeekBarView.this.ivImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            imageView = null;
                        }
                        imageView.setImageResource(R.drawable.icon_young_male_50);
                    } else if (Intrinsics.areEqual(sex, StringDecoder.decode(""))) {
                        ImageView imageView = AgeSeekBarView.this.ivImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            imageView = null;
                        }
                        imageView.setImageResource(R.drawable.icon_young_female_50);
                    }
                    TextView textView = AgeSeekBarView.this.tvNum;
                    if (textView == null) {
                        Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                        textView = null;
                    }
                    textView.setText(AgeSeekBarView.this.getContext().getString(R.string.young_to_old, Integer.valueOf(50)));
                    OnProgressListener listener = AgeSeekBarView.this.getMOptProgressListener();
                    if (listener != null) {
                        listener.onProgressChange(StringDecoder.decode(""));
                    }
                } else if (59 <= value && value <= 67) {
                    String sex = AgeSeekBarView.this.gender;
                    if (Intrinsics.areEqual(sex, StringDecoder.decode(""))) {
                        ImageView imageView = AgeSeekBarView.this.ivImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            imageView = null;
                        }
                        imageView.setImageResource(R.drawable.icon_young_male_60);
                    } else if (Intrinsics.areEqual(sex, StringDecoder.decode(""))) {
                        ImageView imageView = AgeSeekBarView.this.ivImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            imageView = null;
                        }
                        imageView.setImageResource(R.drawable.icon_young_female_60);
                    }
                    TextView textView = AgeSeekBarView.this.tvNum;
                    if (textView == null) {
                        Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                        textView = null;
                    }
                    textView.setText(AgeSeekBarView.this.getContext().getString(R.string.young_to_old, Integer.valueOf(60)));
                    OnProgressListener listener = AgeSeekBarView.this.getMOptProgressListener();
                    if (listener != null) {
                        listener.onProgressChange(StringDecoder.decode(""));
                    }
                } else if (68 <= value && value <= 76) {
                    String sex = AgeSeekBarView.this.gender;
                    if (Intrinsics.areEqual(sex, StringDecoder.decode(""))) {
                        ImageView imageView = AgeSeekBarView.this.ivImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            imageView = null;
                        }
                        imageView.setImageResource(R.drawable.icon_young_male_70);
                    } else if (Intrinsics.areEqual(sex, StringDecoder.decode(""))) {
                        ImageView imageView = AgeSeekBarView.this.ivImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            imageView = null;
                        }
                        imageView.setImageResource(R.drawable.icon_young_female_70);
                    }
                    TextView textView = AgeSeekBarView.this.tvNum;
                    if (textView == null) {
                        Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                        textView = null;
                    }
                    textView.setText(AgeSeekBarView.this.getContext().getString(R.string.young_to_old, Integer.valueOf(70)));
                    OnProgressListener listener = AgeSeekBarView.this.getMOptProgressListener();
                    if (listener != null) {
                        listener.onProgressChange(StringDecoder.decode(""));
                    }
                } else if (77 <= value && value <= 83) {
                    String sex = AgeSeekBarView.this.gender;
                    if (Intrinsics.areEqual(sex, StringDecoder.decode(""))) {
                        ImageView imageView = AgeSeekBarView.this.ivImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            imageView = null;
                        }
                        imageView.setImageResource(R.drawable.icon_young_male_80);
                    } else if (Intrinsics.areEqual(sex, StringDecoder.decode(""))) {
                        ImageView imageView = AgeSeekBarView.this.ivImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            imageView = null;
                        }
                        imageView.setImageResource(R.drawable.icon_young_female_80);
                    }
                    TextView textView = AgeSeekBarView.this.tvNum;
                    if (textView == null) {
                        Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                        textView = null;
                    }
                    textView.setText(AgeSeekBarView.this.getContext().getString(R.string.young_to_old, Integer.valueOf(80)));
                    OnProgressListener listener = AgeSeekBarView.this.getMOptProgressListener();
                    if (listener != null) {
                        listener.onProgressChange(StringDecoder.decode(""));
                    }
                }
                // Runs for every value, including those above 83 and the rejected 0–5, so the
                // label always follows the bar even when no band matched.
                FrameLayout contentLayout = AgeSeekBarView.this.flContent;
                if (contentLayout == null) {
                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                    contentLayout = null;
                }
                ViewGroup.LayoutParams contentParams = contentLayout.getLayoutParams();
                // The label's layout params must exist and be margin params; null throws here, and
                // a non-margin type would fail the cast below.
                if (contentParams == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) contentParams;
                // Move the label with the thumb, but never past the measured limit
                if (AgeSeekBarView.this.progress * AgeSeekBarView.this.itemWidth > AgeSeekBarView.this.thumbOffset
                        && AgeSeekBarView.this.thumbOffset != 0) {
                    // Example: itemWidth 9, thumbOffset 880: progress 100 gives 900 > 880, so the
                    // margin is clamped to 880 and the label's right edge stays at the root's
                    // right edge.
                    marginParams.leftMargin = AgeSeekBarView.this.thumbOffset;
                } else {
                    // Before the first layout, thumbOffset is 0, so no clamp applies; for example
                    // progress 30 with itemWidth 9 gives a margin of 270.
                    marginParams.leftMargin = AgeSeekBarView.this.progress * AgeSeekBarView.this.itemWidth;
                }
                FrameLayout contentLayout2 = AgeSeekBarView.this.flContent;
                if (contentLayout2 == null) {
                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                    contentLayout2 = null;
                }
                // Re-applying the params is what requests the relayout that moves the label.
                contentLayout2.setLayoutParams(marginParams);
            }

            // Drag start and end need no action; all work happens in onProgressChanged.
            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Initial placement uses the same formula but without the thumbOffset clamp, since this
        // runs from initView before any layout pass.
        FrameLayout frameLayout = this.flContent;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
            frameLayout = null;
        }
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        if (layoutParams != null) {
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams;
            // Runs from initView with progress 0, so the label starts at margin 0.
            layoutParams2.leftMargin = this.progress * this.itemWidth;
            FrameLayout frameLayout2 = this.flContent;
            if (frameLayout2 == null) {
                Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                frameLayout2 = null;
            }
            frameLayout2.setLayoutParams(layoutParams2);
            return;
        }
        // Reached only when the label has no layout params yet.
        throw new NullPointerException(StringDecoder.decode(""));
    }

    /**
     * Must run before anything reads the view fields: it inflates the layout, binds the children,
     * then wires the callback, the touch routing and the one-shot measurement.
     */
    public final void initView() {
        // The layout is inflated with this view as parent, so the found views are children of this
        // FrameLayout.
        View.inflate(getContext(), R.layout.layout_custom_seek_bar, this);
        this.ivImage = (ImageView) findViewById(R.id.iv_image);
        this.tvNum = (TextView) findViewById(R.id.tv_num);
        this.seekBar = (SeekBar) findViewById(R.id.seek_bar);
        this.flContainer = findViewById(R.id.fl_container);
        this.flContent = (FrameLayout) findViewById(R.id.fl_content);
        this.rootView = findViewById(R.id.root_view);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Integer valueOf = displayMetrics == null ? null : Integer.valueOf(displayMetrics.widthPixels);
        if (valueOf != null) {
            // Screen width minus 40dp, split into 100 steps. Example: 1080 px wide with 40dp
            // converting to 120 px gives (1080 − 120) / 100 = 9 px per step after truncation.
            this.itemWidth = (int) ((valueOf.intValue() - DisplayUtils.dpToPx(getContext(), 40.0f)) / 100);
        }
        // Called after itemWidth is known, because it computes the initial margin from it.
        updateProgress();
        View view = this.flContainer;
        if (view == null) {
            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
            view = null;
        }
        // Routes touches on the container to the SeekBar so the drag can be started from the
        // floating label rather than only from the bar.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SeekBar touchSeekBar = null;
                // A null event yields a null action, which falls through to the final branch and
                // is consumed.
                Integer action = event == null ? null : Integer.valueOf(event.getAction());
                if (action != null && action.intValue() == 0) {
                    FrameLayout frameLayout = AgeSeekBarView.this.flContent;
                    if (frameLayout == null) {
                        Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                        frameLayout = null;
                    }
                    // A drag only starts when the press lands on the label
                    if (AgeSeekBarView.this.isPointInView(frameLayout, (int) event.getRawX(), (int) event.getRawY())) {
                        // The press began inside the label's on-screen bounds, so the SeekBar
                        // receives the down event and starts tracking.
                        SeekBar seekBar2 = AgeSeekBarView.this.seekBar;
                        if (seekBar2 == null) {
                            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                            seekBar2 = null;
                        }
                        seekBar2.onTouchEvent(event);
                        return true;
                    }
                    // Declining the down event means the container will not receive the rest of
                    // that gesture, so presses outside the label never move the bar.
                    return false;
                } else if (action != null && action.intValue() == 2) {
                    // Moves are forwarded unconditionally; they only arrive here after the down
                    // event was accepted.
                    SeekBar seekBar3 = AgeSeekBarView.this.seekBar;
                    if (seekBar3 == null) {
                        Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                        seekBar3 = null;
                    }
                    seekBar3.onTouchEvent(event);
                    return true;
                } else if (action != null && action.intValue() == 1) {
                    // The up event is forwarded so the SeekBar ends its drag.
                    SeekBar seekBar4 = AgeSeekBarView.this.seekBar;
                    if (seekBar4 == null) {
                        Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                    } else {
                        touchSeekBar = seekBar4;
                    }
                    touchSeekBar.onTouchEvent(event);
                    return true;
                } else {
                    // Other actions, such as cancel, are consumed without reaching the SeekBar.
                    return true;
                }
            }
        });
        View view2 = this.rootView;
        if (view2 == null) {
            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
            view2 = null;
        }
        // Waits for the first layout pass, when widths are known, to compute the clamp limit.
        view2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FrameLayout frameLayout;
                View view9 = AgeSeekBarView.this.rootView;
                if (view9 == null) {
                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                    view9 = null;
                }
                // Removed right away so the measurement happens only once; a later resize of the
                // label or root does not update thumbOffset.
                view9.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                AgeSeekBarView ageSeekBarView2 = AgeSeekBarView.this;
                View view11 = ageSeekBarView2.rootView;
                if (view11 == null) {
                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                    view11 = null;
                }
                int width2 = view11.getWidth();
                frameLayout = AgeSeekBarView.this.flContent;
                if (frameLayout == null) {
                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                    frameLayout = null;
                }
                // Room left for the label's left margin: for example a 1080 px root and a 200 px
                // label give 880.
                ageSeekBarView2.thumbOffset = width2 - frameLayout.getWidth();
            }
        });
    }

    /**
     * Hit test against the view's on-screen rectangle, with edges inclusive, comparing raw screen
     * coordinates.
     */
    public final boolean isPointInView(View view, int x, int y) {
        Rect rect = new Rect();
        // The drawing rect is in the view's own coordinates: with no scroll, left and top are 0
        // and right and bottom are the width and height.
        view.getDrawingRect(rect);
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        // Left and top are replaced by the screen position while right and bottom are shifted by
        // it. Example: a 200×80 view at (100, 500) becomes 100..300 by 500..580, and the point
        // (300, 580) counts as inside.
        rect.left = iArr[0];
        rect.top = iArr[1];
        rect.right += iArr[0];
        rect.bottom += iArr[1];
        return y <= rect.bottom && rect.top <= y && x >= rect.left && x <= rect.right;
    }

    /**
     * Stores the gender tag for the callback and, for presets 10 and 60, moves the bar and sets
     * the matching image. Any other preset only stores the tag.
     */
    public final void setGender(int mGender, String gender) {
        this.gender = gender;
        ImageView imageView = null;
        // A tag matching neither constant sets nothing beyond the field.
        if (Intrinsics.areEqual(gender, MALE_TAG)) {
            if (mGender != 10) {
                if (mGender == 60) {
                    SeekBar seekBar2 = this.seekBar;
                    if (seekBar2 == null) {
                        Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                        seekBar2 = null;
                    }
                    // Progress 60 falls in the 59–67 band; if the value changes, the callback also
                    // sets the label text and notifies the listener.
                    seekBar2.setProgress(60);
                    ImageView imageView2 = this.ivImage;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                    } else {
                        imageView = imageView2;
                    }
                    imageView.setImageResource(R.drawable.icon_young_male_60);
                    return;
                }
                return;
            }
            SeekBar seekBar3 = this.seekBar;
            if (seekBar3 == null) {
                Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                seekBar3 = null;
            }
            // Preset 10 is shown by progress 14, the first value of the 14–22 band that displays
            // age 10.
            seekBar3.setProgress(14);
            ImageView imageView3 = this.ivImage;
            if (imageView3 == null) {
                Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
            } else {
                imageView = imageView3;
            }
            imageView.setImageResource(R.drawable.icon_young_male_10);
        } else if (Intrinsics.areEqual(gender, FEMALE_TAG)) {
            // Mirrors the male branch with the female drawables: 10 jumps to 14 and 60 jumps to
            // 60.
            if (mGender != 10) {
                if (mGender == 60) {
                    SeekBar seekBar4 = this.seekBar;
                    if (seekBar4 == null) {
                        Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                        seekBar4 = null;
                    }
                    seekBar4.setProgress(60);
                    ImageView imageView4 = this.ivImage;
                    if (imageView4 == null) {
                        Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                    } else {
                        imageView = imageView4;
                    }
                    imageView.setImageResource(R.drawable.icon_young_female_60);
                    return;
                }
                // Presets other than 10 and 60 leave the bar and image untouched.
                return;
            }
            SeekBar seekBar5 = this.seekBar;
            if (seekBar5 == null) {
                Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                seekBar5 = null;
            }
            // Same mapping as the male branch: progress 14 is the lowest value shown as age 10.
            seekBar5.setProgress(14);
            ImageView imageView5 = this.ivImage;
            if (imageView5 == null) {
                Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
            } else {
                imageView = imageView5;
            }
            imageView.setImageResource(R.drawable.icon_young_female_10);
        }
    }
}
