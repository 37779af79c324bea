/*
 * Draws and drives a floating copy of a board element while it is dragged between a workspace
 * layout and a top sheet inside this overlay. beginDrag records the element, asks the bound
 * TextSticker to start and creates a hidden, enlarged copy. Touch moves, which the overlay
 * intercepts while the listener reports ready, shift that copy and recompute the snap and drop
 * rectangles. A release or cancel goes through cancelDrag and onDragReleased to endDrag,
 * animateReturn or animateDrop, which update the workspace and sheet, call finishDrag, remove the
 * copy and reset the shared drag fields.
 */
package weltera;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.filter.camera.lite.R;

import app.adapter.list.bind.StringDecoder;
import weltera.TaskPopupCallback;
import app.ui.adapter.element.AdsCoreKt.ui.ViewScaler;
import app.core.DownloadResult.common.model.core.BoardElement;
import app.ui.adapter.element.AdsCoreKt.ui.TextSticker;
import app.ui.adapter.base.ScreenUtil;
import kotlin.Unit;

/**
 * The workspace and top sheet are found with findViewById, which searches only this overlay's
 * descendants, so they must be children of it for any board or sheet update to run.
 */
public final class DragOverlayLayout extends FrameLayout {
    /**
     * Floating copy made by createDragView; reset clears this reference but does not remove the
     * view from the layout.
     */
    public ElementView dragView;
    /**
     * Model of the dragged element; its isTopSheet flag picks the finishing branch in endDrag and
     * animateDrop.
     */
    public BoardElement draggedInfo;
    /**
     * The original element view the drag started from; finishing paths make it visible again, and
     * reset leaves it set.
     */
    public View sourceView;
    /**
     * Workspace target under the finger in overlay coordinates; cleared at the start of every move
     * and refilled only by the workspace branch, so it is null while the pointer is tied to the
     * sheet.
     */
    public RectF dropRect;

    /** Whether the drag currently targets the top sheet. */
    public boolean onSheet;
    /**
     * Home rectangle the copy starts at and returns to; passed to beginDragAt, replaced when
     * leaving the sheet, and never cleared by reset.
     */
    public final Rect snapRect = new Rect();
    /**
     * Previous touch position, seeded on ACTION_DOWN; each move applies the difference from it and
     * then overwrites it.
     */
    public float lastX;
    public float lastY;
    public DragSource dragSource;
    /**
     * Gate for the whole overlay: drawing, intercepting and moving happen only while it reports
     * ready.
     */
    public TextSticker dragListener;

    /**
     * Dashed outline for targets; fillPaint is used only to fill the sheet highlight.
     */
    public final Paint strokePaint = new Paint();
    public final Paint fillPaint = new Paint();
    /**
     * 8 dp inset on every side of drop and snap outlines; at density 2 that is 16 px, so a rect
     * from 0 to 200 px is outlined from 16 to 184.
     */
    public final float insetPx;
    public final float cornerRadiusPx;
    public final float sheetCornerRadiusPx;

    public DragOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Giving the FrameLayout a background, even a transparent one, lets onDraw run, which a
        // ViewGroup without a background normally skips.
        setBackgroundColor(Color.TRANSPARENT);
        insetPx = ScreenUtil.dp(getContext(), 8f);
        cornerRadiusPx = ScreenUtil.dp(getContext(), 6f);
        sheetCornerRadiusPx = ScreenUtil.dp(getContext(), 20f);
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 未准备就绪时不绘制 overlay
        if (dragListener == null || !dragListener.isReady()) {
            return;
        }
        // Dashed outline around the current drop target
        RectF toDraw = dropRect;
        // Priority order: workspace drop target, then sheet highlight, then snap rect; the first
        // two return, so at most one outline is drawn.
        if (toDraw != null) {
            // drop target rect: draw stroke only
            float l = toDraw.left + insetPx;
            float t = toDraw.top + insetPx;
            float r = toDraw.right - insetPx;
            float b = toDraw.bottom - insetPx;
            canvas.drawRoundRect(l, t, r, b, cornerRadiusPx, cornerRadiusPx, strokePaint);
            return;
        }
        // Over the sheet, the sheet's own rect is both stroked and filled; nothing is drawn if the
        // sheet or its rect is missing.
        if (onSheet) {
            TopSheetLayout sheet = findViewById(R.id.element_top_sheet);
            RectF r = sheet == null ? null : sheet.getTopSheetRectF();
            if (r == null) return;
            canvas.drawRoundRect(r, sheetCornerRadiusPx, sheetCornerRadiusPx, strokePaint);
            canvas.drawRoundRect(r, sheetCornerRadiusPx, sheetCornerRadiusPx, fillPaint);
            return;
        }
        // With no target, outline the home rect so the user sees where the element will go back
        // to.
        if (draggedInfo != null && sourceView != null) {
            // snapRect: draw stroke only, inset like the drop target
            float l = snapRect.left + insetPx;
            float t = snapRect.top + insetPx;
            float r = snapRect.right - insetPx;
            float b0 = snapRect.bottom - insetPx;
            canvas.drawRoundRect(l, t, r, b0, cornerRadiusPx, cornerRadiusPx, strokePaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Seeds the reference point so the first ACTION_MOVE delta is measured from the
                // press position.
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A finished gesture releases any drag in progress, even before the children see
                // it.
                cancelDrag();
                break;
        }
        try {
            TextSticker dl = dragListener;
            // Boxed so a missing listener falls back to the default interception instead of being
            // treated as not ready.
            Boolean ready = dl == null ? null : dl.isReady();
            // 当 overlay 已准备好时，拦截事件（不向下传递）；否则让事件向下传递（不拦截）。
            return ready != null ? ready : super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            // If the listener throws, events are not intercepted and go to the children.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moves are consumed only while ready; otherwise they fall through to default
                // FrameLayout handling.
                if (dragListener != null && dragListener.isReady()) {
                    handleDragMove(event);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                cancelDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Must be called before dragging; without a listener the overlay does not take over touches,
     * draw targets or move the copy.
     */
    public final void bind(DragSource dragSource, TextSticker dragListener) {
        this.dragSource = dragSource;
        this.dragListener = dragListener;
    }

    /**
     * Begin dragging a specific element view. Returns true if drag started.
     */
    public final boolean beginDrag(ElementView elementView) {
        // Views without element info cannot be dragged and return false before any state changes.
        BoardElement ele = elementView.getElementInfo();
        if (ele == null) return false;

        //先清除之前的drag
        if (dragListener != null) {
            // Clears any earlier drag held by the listener before the new one is recorded.
            dragListener.resetDrag();
        }

        // 1. 判断是否是topsheet拖拽
        onSheet = ele.isTopSheet();
        // 2. 保存拖拽 element 信息
        draggedInfo = ele;
        sourceView = elementView;
        // 3、提供给外部业务拖拽
        if (dragListener != null) {
            // snapRect is handed over before createDragView reads it for the copy's starting
            // position.
            dragListener.beginDragAt(elementView, snapRect);
        }

        // 2、给拖拽的元素绑定动画，回调时显示拖拽视图
        if (dragListener != null) {
            // The callback reads the dragView field when it runs, so it shows whichever copy is
            // current at that moment.
            dragListener.attachView(elementView, true, () -> {
                View view = dragView;
                if (view != null) view.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            });
        }
        // 1、创建拖拽的元素
        createDragView(elementView, ele);
        return true;
    }

    // 创建要拖拽的页面元素并添加视图
    public final void createDragView(View elementView, BoardElement elementInfo) {
        ElementView view = new ElementView(getContext());
        view.setElementInfo(elementInfo);
        view.setIcon(elementInfo.getIcon());
        view.setVisibility(View.GONE); // hidden until the drag callback shows it
        // Starts the copy at snapRect's top-left in overlay coordinates.
        view.setTranslationX(snapRect.left);
        view.setTranslationY(snapRect.top);
        // make created view slightly larger for drag feel
        view.setScaleX(1.2f);
        view.setScaleY(1.2f);
        view.setRotation(elementView.getRotation());

        // Sized to the source view's current laid-out width and height.
        addView(view, elementView.getWidth(), elementView.getHeight());
        dragView = view;
    }

    /**
     * Immediately completes the drag without animation.
     */
    public final void endDrag() {
        logEvent(StringDecoder.decode(""), null);
        // Branches on the model's own flag, not on the onSheet field.
        boolean isOnSheet = draggedInfo != null && draggedInfo.isTopSheet();
        if (isOnSheet) {
            if (sourceView != null) sourceView.setVisibility(View.VISIBLE);
        } else {
            // Workspace element: marked selected and the board rebuilt so it redraws from the
            // model before the copy is removed.
            if (draggedInfo != null) draggedInfo.setSelected(true);
            ElementBoardLayout board = findViewById(R.id.element_workspace);
            if (board != null) {
                board.rebuildElements();
                board.requestLayout();
            }
            TopSheetLayout sheet = findViewById(R.id.element_top_sheet);
            if (sheet != null) {
                sheet.containsElement(draggedInfo);
            }
        }
        if (dragListener != null) {
            dragListener.finishDrag();
        }
        // The copy is removed before reset drops the reference to it.
        removeView(dragView);
        reset();
    }

    public final void onDragReleased() {
        // A release inside the sheet finishes at once without animation.
        if (onSheet) {
            endDrag();
            return;
        }
        // No workspace target, which includes moves that stayed on the sheet, sends the copy home.
        if (dropRect == null) {
            animateReturn();
            return;
        }
        ElementBoardLayout board = findViewById(R.id.element_workspace);
        // A target already holding an element also sends it home; only a free target or a missing
        // board leads to the drop animation.
        if (board == null || board.findElementAt(dropRect) == null) {
            animateDrop();
        } else {
            animateReturn();
        }
    }

    /**
     * Animate the dragging view back to snapRect (smoothly), then finish drag.
     */
    public final void animateReturn() {
        // Captured locally so the listeners keep working on this copy.
        final ElementView draggedView = dragView;
        if (draggedView == null) return;
        final float startX = draggedView.getTranslationX();
        final float startY = draggedView.getTranslationY();
        final float endX = snapRect.left;
        final float endY = snapRect.top;

        // Two 200 ms animators on properties named by StringDecoder run from the copy's current
        // translation to snapRect's corner, alongside the scale.
        ObjectAnimator animX = ObjectAnimator.ofFloat(draggedView, StringDecoder.decode(""), startX, endX);
        animX.setDuration(200);
        ObjectAnimator animY = ObjectAnimator.ofFloat(draggedView, StringDecoder.decode(""), startY, endY);
        animY.setDuration(200);
        // Shrinks from the enlarged 1.2 back to 1.0 over the same 200 ms.
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(1.2f, 1.0f);
        scaleAnim.setDuration(200);
        scaleAnim.addUpdateListener(animation -> updateDragScale(draggedView, animation));

        // Only the scale animator carries the finishing logic; all three share one duration, so
        // they end together.
        scaleAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                TopSheetLayout sheetLayout = findViewById(R.id.element_top_sheet);
                // If the sheet reports it holds the element, the workspace is rebuilt; otherwise
                // the original view is shown again.
                if (sheetLayout != null && sheetLayout.containsElement(draggedInfo)) {
                    ElementBoardLayout board = findViewById(R.id.element_workspace);
                    if (board != null) {
                        board.rebuildElements();
                        board.requestLayout();
                    }
                } else {
                    if (sourceView != null) sourceView.setVisibility(View.VISIBLE);
                }
                if (dragListener != null) {
                    dragListener.finishDrag();
                }
                // finishDrag runs before the copy is removed and the fields are reset.
                removeView(dragView);
                reset();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        animX.start();
        animY.start();
        scaleAnim.start();
    }

    /**
     * Applies the animator's current value as the copy's scale through ViewScaler.
     */
    public static final void updateDragScale(ElementView view, ValueAnimator animation) {
        ViewScaler.applyScale(view, (float) animation.getAnimatedValue());
    }

    /**
     * Compute drop candidate rect and update drag view position / snapping behavior.
     */
    public final void handleDragMove(MotionEvent event) {
        // Cleared first so only the workspace branch below can set a target for this move.
        dropRect = null;
        // Relative move: with lastX 100 and a new x of 110, dx is 10 and the copy shifts 10 px
        // right.
        float dx = event.getX() - lastX;
        float dy = event.getY() - lastY;
        lastX = event.getX();
        lastY = event.getY();
        if (dragView != null) {
            dragView.setTranslationX(dragView.getTranslationX() + dx);
            dragView.setTranslationY(dragView.getTranslationY() + dy);
        }
        TopSheetLayout sheet = findViewById(R.id.element_top_sheet);
        // 判断是否包含拖动元素（param: x, y）
        Boolean contains = sheet == null ? null : sheet.containsPoint(lastX, lastY);
        boolean isOnSheet = contains == Boolean.TRUE;
        // Four cases pair the previous onSheet value with the new hit result; onSheet is
        // overwritten at the end, so each case is a stay or a transition.
        if (onSheet && isOnSheet) {
            if (sheet != null) {
                // moving inside the sheet: let TopSheetLayout show the preview
                sheet.showDropPreview(dragView, draggedInfo);
            }
        } else if (onSheet && !isOnSheet) {
            // 执行从 topsheet 到 workspace
            if (draggedInfo != null && !draggedInfo.isTopSheet()) {
                // Leaving the sheet with a workspace element: the home rect becomes the sheet's
                // temp rect and the board gets the element id, or 0 without a model.
                if (sheet != null) {
                    Rect target = sheet.getTempDataRect();
                    if (target != null) {
                        snapRect.set(target);
                        ElementBoardLayout board = findViewById(R.id.element_workspace);
                        if (board != null) {
                            board.setTempValidRectElementId(draggedInfo == null ? 0 : draggedInfo.getId());
                        }
                    }
                }
            } else if (draggedInfo != null && draggedInfo.isTopSheet()) {
                // Leaving with a sheet element: snapRect follows the sheet's rect for it, copied
                // only when its left or right edge differs.
                if (sheet != null) {
                    // ensure snapRect follows sheet-provided targets
                    Rect r = sheet.getRectFor(draggedInfo);
                    if (r != null && (r.left != snapRect.left || r.right != snapRect.right)) snapRect.set(r);
                }
            }
        } else if (!onSheet && isOnSheet) { //topsheet 放回
            // Entering the sheet from outside with a workspace element hands the copy to the
            // sheet.
            if (draggedInfo != null && !draggedInfo.isTopSheet()) {
                if (sheet != null) {
                    sheet.releaseElement(dragView);
                }
            }
        } else {
            // 对 workspace 范围内拖动
            ElementBoardLayout board = findViewById(R.id.element_workspace);
            // find the rect under the touch point
            dropRect = board == null ? null : board.findRectAt(event.getX(), event.getY());
            // The rect found at the raw event position is dropped only when isTouchOnEmpty returns
            // FALSE; a missing board keeps it.
            if (dropRect != null) {
                // 如果点位不为空，判断是否为空
                ElementBoardLayout tempBoard = findViewById(R.id.element_workspace);
                Boolean onEmpty = tempBoard == null ? null : tempBoard.isTouchOnEmpty(event);
                if (onEmpty == Boolean.FALSE) {
                    dropRect = null;
                }
            }
        }

        // Stored for the next move and for onDraw, which postInvalidate schedules.
        onSheet = isOnSheet;
        postInvalidate();
    }

    public final void cancelDrag() {
        // Has no effect unless a drag is live.
        if (dragListener != null && dragListener.isReady()) {
            if (dragListener != null) {
                dragListener.releaseDrag();
            }
            // releaseDrag runs first, then onDragReleased picks the finishing path, then the
            // board's temp id goes back to 0.
            onDragReleased();
            ElementBoardLayout board = this.findViewById(R.id.element_workspace);
            if (board != null) {
                board.setTempValidRectElementId(0);
            }
        }
    }

    /**
     * Reset transient drag state (does not remove views).
     */
    public final void reset() {
        // sourceView and snapRect are left as they are.
        draggedInfo = null;
        dragView = null;
        dropRect = null;
        onSheet = false;
    }

    public final void animateDrop() {
        // Logged before the null checks, with the board's region for the target when a board
        // exists.
        String action = StringDecoder.decode("");
        ElementBoardLayout board = this.findViewById(R.id.element_workspace);
        logEvent(action, board == null ? null : board.regionOf(dropRect));
        final ElementView draggedView = dragView;
        if (draggedView == null) return;
        final RectF target = dropRect;
        if (target == null) return;
        TopSheetLayout sheetLayout = this.findViewById(R.id.element_top_sheet);
        // Decided before the animation starts, from where the target rect lies relative to the
        // sheet.
        final boolean isOnSheet = sheetLayout != null && sheetLayout.isInsideTopSheet(target);

        final float startX = draggedView.getTranslationX();
        final float startY = draggedView.getTranslationY();
        // The copy slides to the target's top-left.
        final float endX = target.left;
        final float endY = target.top;

        ObjectAnimator animX = ObjectAnimator.ofFloat(draggedView, StringDecoder.decode(""), startX, endX);
        animX.setDuration(200);
        ObjectAnimator animY = ObjectAnimator.ofFloat(draggedView, StringDecoder.decode(""), startY, endY);
        animY.setDuration(200);
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(1.2f, 1.0f);
        scaleAnim.setDuration(200);
        scaleAnim.addUpdateListener(animation -> updateReturnScale(draggedView, animation));

        scaleAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The model's flag at the end, combined with whether the target lay in the sheet,
                // decides the update.
                boolean wasOnSheet = draggedInfo != null && draggedInfo.isTopSheet();

                // map overlay coords -> board-local coords
                ElementBoardLayout offsetBoard = findViewById(R.id.element_workspace);
                // Without a board the rect is rounded outward, e.g. 10.2, 20.7, 50.5, 60.1 becomes
                // 10, 20, 51, 61.
                Rect finalTarget = offsetBoard == null ? null : offsetBoard.toOffsetRect(target);
                if (finalTarget == null) {
                    finalTarget = new Rect();
                    target.roundOut(finalTarget);
                }

                // Sheet to workspace: the model takes the mapped rect and slot 0 and is
                // deselected, the workspace is rebuilt and the sheet restores its entry. A target
                // inside the sheet matches neither branch and only cleans up.
                if (wasOnSheet && !isOnSheet) {
                    // moving from top-sheet to workspace
                    if (draggedInfo != null) {
                        draggedInfo.getRect().set(finalTarget);
                        draggedInfo.setSlot(0);
                        draggedInfo.setSelected(false);
                    }
                    ElementBoardLayout workspace = findViewById(R.id.element_workspace);
                    if (workspace != null) {
                        workspace.rebuildElements();
                        workspace.requestLayout();
                    }
                    TopSheetLayout topSheet = findViewById(R.id.element_top_sheet);
                    if (topSheet != null) {
                        topSheet.restoreElement(draggedInfo);
                    }
                } else if (!wasOnSheet && !isOnSheet) {
                    // moving within workspace: update the element's rect
                    if (draggedInfo != null) {
                        // Within the workspace only the rect changes, so a relayout is enough
                        // before the original view is shown again.
                        draggedInfo.getRect().set(finalTarget);
                        draggedInfo.setSelected(false);
                    }
                    ElementBoardLayout dragDropBoard = findViewById(R.id.element_workspace);
                    if (dragDropBoard != null) dragDropBoard.requestLayout();
                    if (sourceView != null) sourceView.setVisibility(View.VISIBLE);
                    TopSheetLayout topSheet = findViewById(R.id.element_top_sheet);
                    if (topSheet != null) topSheet.clearHighlight();
                }

                // Here reset runs before finishDrag, the reverse of the other finishing paths.
                removeView(dragView);
                reset();
                if (dragListener != null) {
                    dragListener.finishDrag();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        animX.start();
        animY.start();
        scaleAnim.start();
    }

    public static final void updateReturnScale(ElementView view, ValueAnimator animation) {
        ViewScaler.applyScale(view, (float) animation.getAnimatedValue());
    }

    public final void logEvent(String action, String region) {
        // Tag and a type label chosen by the model's sheet flag are attached; region may be null.
        String tag = draggedInfo == null ? null : draggedInfo.getTag();
        String type = StringDecoder.decode(draggedInfo != null && draggedInfo.isTopSheet() ? "" : "");
        TaskPopupCallback.trackEvent(StringDecoder.decode(""), null, tag, type, action, null, null, null, null, null, null, null, region, StringDecoder.decode(""), null, null, 53218, null);
    }

    public final void initPaints() {
        strokePaint.setColor(Color.parseColor(StringDecoder.decode("")));
        // Outline: anti-aliased 2 dp stroke.
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(ScreenUtil.dp(getContext(), 2f));
        float dash = ScreenUtil.dp(getContext(), 4f);
        // Dash pattern of 4 dp on, 4 dp off, starting at phase 0.
        strokePaint.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 0));

        fillPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }
}
