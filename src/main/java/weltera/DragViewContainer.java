/*
 * Hosts a draggable panel (drag_layout) below a top strip (view_top), sizing both from XML
 * attributes given either in pixels or as a percent of the container's height. The constructor
 * reads the attributes, inflates drag_view_layout and registers a one-shot layout listener on
 * bottom_anchor_point. onMeasure fills currentTopHeight, which that listener later uses to set the
 * panel's maximum upward drag and start its first animation. Clicks on view_top, restoreDragLayout
 * and the wrapped state listener all act on the same drag_layout looked up by id.
 */
package weltera;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.core.common.base.R;
import app.adapter.list.bind.StringDecoder;

public final class DragViewContainer extends FrameLayout {
    public static final boolean debugEnabled = false;

    static {
        StringDecoder.decode("");
    }

    /**
     * Top margin in pixels; when non-zero, onMeasure uses it and ignores dragMarginTopPercent.
     */
    public int dragMarginTop;
    /**
     * Whole percent of the measured height, used by onMeasure as height * value / 100 only when
     * dragMarginTop is 0.
     */
    public int dragMarginTopPercent;
    /**
     * Pixel height for bottom_anchor_point; when non-zero, it takes precedence over
     * dragMinHeightPercent.
     */
    public int dragMinHeight;
    public int dragMinHeightPercent;

    /**
     * When false, the first layout calls animateToMaxTopDrag with 0 and 0 instead of 500 and 900.
     */
    public boolean initAnimationEnabled;
    /**
     * A value of 1 makes the layout listener return right after setting the max top drag, so no
     * initial animateToMaxTopDrag call happens.
     */
    public int initGravity;

    /**
     * Height of view_top in pixels; it is set in onMeasure only when a top margin attribute is
     * non-zero and otherwise stays 0, which makes maxTopDrag equal the anchor's top.
     */
    public int currentTopHeight;

    public DragViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragViewContainer(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimationEnabled = true;
        // 获取配置，边距和高度配置，百分比配置，取值，两种取值方式，dp或百分比
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragViewLayout, defStyleAttr, 0);

        // 距离屏幕最顶端的距离
        dragMarginTop = typedArray.getDimensionPixelSize(R.styleable.DragViewLayout_drag_margin_top, 0);
        dragMarginTopPercent = typedArray.getInt(R.styleable.DragViewLayout_drag_margin_top_percent_of_parent, 0);

        // drag view 最小高度
        // 高度得一个值为0 才有效
        dragMinHeight = typedArray.getDimensionPixelSize(R.styleable.DragViewLayout_drag_min_height, 0);
        dragMinHeightPercent = typedArray.getInt(R.styleable.DragViewLayout_drag_min_height_percent_of_parent, 0);

        // Init 时 drag view 是否弹出动画
        initAnimationEnabled = typedArray.getBoolean(R.styleable.DragViewLayout_init_animation_enable, true);
        // 初始化 drag view的上拉还是下拉 0，上杠。 1，下杠
        initGravity = typedArray.getInt(R.styleable.DragViewLayout_init_gravity, 0);


        // A color of 0 counts as unset, so the panel keeps the background from its layout.
        int dragScrollBackgroundColor = typedArray.getColor(R.styleable.DragViewLayout_drag_scroll_background, 0);

        // Inflates into this container; every findViewById below depends on this having run first.
        LayoutInflater.from(context).inflate(R.layout.drag_view_layout, this);

        if (dragScrollBackgroundColor != 0) {
            ((DragPanelLayout) findViewById(R.id.drag_layout)).setBackgroundColor(dragScrollBackgroundColor);
        }

        // Runs after the first layout pass, when onMeasure has already set currentTopHeight and
        // the anchor's top position is known.
        findViewById(R.id.bottom_anchor_point).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (DragViewContainer.this.findViewById(R.id.bottom_anchor_point) == null) {
                    return;
                }
                if (DragViewContainer.debugEnabled) {
                    Log.d(StringDecoder.decode(""), "");
                }

                // Removed at once so later layouts don't recompute the drag limit or replay the
                // initial animation.
                DragViewContainer.this.findViewById(R.id.bottom_anchor_point).getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if ((DragPanelLayout) DragViewContainer.this.findViewById(R.id.drag_layout) == null) {
                    return;
                }
                // 初始化drag view时判断是否需要再弹出
                boolean init = CommonSharedPrefs.getBoolean(StringDecoder.decode(""), context, StringDecoder.decode(""), false);
                if (debugEnabled) {
                    Log.d(StringDecoder.decode(""), kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), init));
                }

                // How far the panel may move upward is the anchor's top minus the top strip
                // height; for example, an anchor top of 1600 and a currentTopHeight of 400 give
                // 1200.
                float maxTopDrag = DragViewContainer.this.findViewById(R.id.bottom_anchor_point).getTop() * 1f - DragViewContainer.this.currentTopHeight;
                ((DragPanelLayout) DragViewContainer.this.findViewById(R.id.drag_layout)).setMaxTopDrag(maxTopDrag);
                // 需要下拉时，直接返回
                if (initGravity == 1) {
                    return;
                }

                // The 500/900 animation runs only when the stored flag is still false and
                // animation is enabled; the flag is saved as true first, so later inflations take
                // the else branch.
                if (!init && initAnimationEnabled) {
                    CommonSharedPrefs.putBoolean(StringDecoder.decode(""), context, StringDecoder.decode(""), true);
                    ((DragPanelLayout) DragViewContainer.this.findViewById(R.id.drag_layout)).animateToMaxTopDrag(500L, 900L);
                } else {
                    ((DragPanelLayout) DragViewContainer.this.findViewById(R.id.drag_layout)).animateToMaxTopDrag(0L, 0L);
                }
            }
        });

        // Safe to recycle here because the listener reads only fields already copied out of the
        // array.
        typedArray.recycle();

        setupViewTopClick();
    }

    public final void setupViewTopClick() {
        findViewById(R.id.view_top).setOnClickListener(this::onViewTopClicked);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures all children first; the calls below then re-measure particular children
        // with exact heights, overriding those results.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int expectedHeightMeasureSpec;

        // The size is taken from the incoming spec whatever its mode is.
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // 定义最小值，直接定dp或直接是百分比，传0就不管
        if (dragMinHeight != 0) {
            // For example, dragMinHeight 300 with paddingBottom 20 gives the anchor an exact 280
            // pixels.
            expectedHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int) dragMinHeight - getPaddingBottom(), MeasureSpec.EXACTLY);
            View bottomView = findViewById(R.id.bottom_anchor_point);
            bottomView.measure(widthMeasureSpec, expectedHeightMeasureSpec);
        } else {
            if (dragMinHeightPercent != 0) {
                // For example, height 2000, percent 25 and padding 0 give an exact 500 pixels.
                expectedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height * dragMinHeightPercent / 100 - getPaddingBottom(), MeasureSpec.EXACTLY);
                View bottomView = findViewById(R.id.bottom_anchor_point);
                bottomView.measure(widthMeasureSpec, expectedHeightMeasureSpec);
            }
        }

        // 滑动的那个view的top对应的高度
        if (dragMarginTop != 0) {
            currentTopHeight = dragMarginTop;

            expectedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(currentTopHeight, MeasureSpec.EXACTLY);
            View topView = findViewById(R.id.view_top);
            topView.measure(widthMeasureSpec, expectedHeightMeasureSpec);


            // The panel gets the space below the top strip; for example, height 2000, margin 400
            // and padding 20 give 1580.
            expectedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height - dragMarginTop - getPaddingBottom(), MeasureSpec.EXACTLY);
            ((DragPanelLayout) findViewById(R.id.drag_layout)).measure(widthMeasureSpec, expectedHeightMeasureSpec);

        } else {
            // If both top margin attributes are 0, neither child is re-measured here and
            // currentTopHeight keeps its previous value.
            if (dragMarginTopPercent != 0) {
                currentTopHeight = height * dragMarginTopPercent / 100;

                expectedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(currentTopHeight, MeasureSpec.EXACTLY);
                View topView = findViewById(R.id.view_top);
                topView.measure(widthMeasureSpec, expectedHeightMeasureSpec);

                expectedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height - currentTopHeight - getPaddingBottom(), MeasureSpec.EXACTLY);
                ((DragPanelLayout) findViewById(R.id.drag_layout)).measure(widthMeasureSpec, expectedHeightMeasureSpec);
            }
        }
    }

    public final void setDragEnable(boolean dragEnable) {
        ((DragPanelLayout) findViewById(R.id.drag_layout)).setDragEnable(dragEnable);
    }

    /**
     * The given listener is wrapped so that view_top visibility follows panel state as well as
     * notifying the caller.
     */
    public final void setOnStateChangeListener(final DragPanelLayout.StateChangeListener listener) {

        ((DragPanelLayout) findViewById(R.id.drag_layout)).setOnStateChangeListener(new DragViewContainer$2(listener, this));
    }


    /**
     * Clears any existing content, so the panel holds just the given view afterwards.
     */
    public final void setDragContent(View view) {
        ((DragPanelLayout) findViewById(R.id.drag_layout)).removeAllViews();
        ((DragPanelLayout) findViewById(R.id.drag_layout)).addView(view);
    }

    /**
     * Animates the panel back to its bottom position; does nothing when drag_layout isn't found.
     */
    public final void restoreDragLayout() {
        DragPanelLayout dragPanelLayout = findViewById(R.id.drag_layout);
        if (dragPanelLayout != null) {
            dragPanelLayout.animateToBottom();
        }
    }

    /**
     * Bound through the method reference in setupViewTopClick; a tap on the top strip settles the
     * panel at the bottom.
     */
    private void onViewTopClicked(View v) {
        DragPanelLayout dragPanelLayout = findViewById(R.id.drag_layout);
        if (dragPanelLayout != null) {
            ((DragPanelLayout) dragPanelLayout).settleToBottom();
        }
    }
}
