/*
 * A LinearLayout that slides itself vertically between translationY 0 and maxTopDrag. Raw finger
 * moves in dispatchTouchEvent and unconsumed scroll from nested scrolling children both drive the
 * slide. Each move is clamped by clampTranslation and reported to a StateChangeListener as
 * progress. When the finger lifts, setStayState either records the edge the panel rests on or
 * calls animateTranslationTo to settle it. stayState is shared by the touch, nested-scroll and
 * animator code, and notifyStateChanged reports it only when it differs from lastNotifiedState. A
 * positive maxTopDrag must be set first, because while it is zero dispatchTouchEvent passes every
 * event straight through.
 */
package weltera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingParent;

import app.adapter.list.bind.StringDecoder;


public final class DragPanelLayout extends LinearLayout implements NestedScrollingParent {

    /**
     * Callbacks for state changes and progress. onDragProgress receives the state held before the
     * move, the remaining distance (maxTopDrag minus translation) and that distance as a whole
     * percentage of maxTopDrag.
     */
    public interface StateChangeListener {
        void onStateChanged(int state);

        void onDragProgress(int state, float length, int proportion);
    }

    /**
     * Finger y at ACTION_DOWN; on ACTION_UP it is compared with the final y to learn which way the
     * finger travelled overall.
     */
    public float downY;
    /**
     * Set to -1 together with lastX when a settle animation ends, as a marker that the next
     * ACTION_MOVE must re-seed both before computing deltas.
     */
    public float lastY;
    // 0: translation at 0, 1: translation at maxTopDrag, 2: in between
    public int stayState = 1;
    public StateChangeListener stateChangeListener;
    /**
     * Copied from the nested scrolling child in onNestedScroll and cleared on each ACTION_DOWN;
     * isTopReached reads it.
     */
    public boolean canScrollDown;
    public final int touchSlop;
    public float maxTopDrag;
    /**
     * Once set during a gesture, shouldInterceptVertical keeps returning true and
     * shouldInterceptHorizontal false until the next ACTION_DOWN.
     */
    public boolean isVerticalScroll;
    /**
     * One sixth of maxTopDrag, recomputed in setMaxTopDrag; a release within this distance of
     * either edge settles to that edge.
     */
    public float dragThreshold;
    public boolean isDragging;
    /**
     * When true, ACTION_DOWN and events not handled by the move or up branches are consumed here
     * and never reach children.
     */
    public boolean interceptTouchEvent;
    public float lastX;
    public ObjectAnimator translateAnimator;
    /**
     * Starts equal to stayState, so the initial state is never reported as a change.
     */
    public int lastNotifiedState = stayState;
    public boolean dragEnabled = true;
    public static final String TAG = StringDecoder.decode("");
    public static final boolean DEBUG = false;

    public DragPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (DEBUG) {
            Log.d(TAG, String.format(StringDecoder.decode(""), Integer.valueOf(this.touchSlop)));
        }
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While a settle animation runs, every event is swallowed so a finger cannot move the
        // panel against the animator.
        ObjectAnimator objectAnimator = this.translateAnimator;
        if (objectAnimator != null && objectAnimator.isRunning()) {
            return true;
        }
        // A maxTopDrag of zero leaves no room to slide, so the drag logic is skipped entirely.
        if (dragEnabled && this.maxTopDrag != 0.0f) {
            switch(ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Per-gesture flags are reset here so a previous gesture's direction lock does
                    // not carry over.
                    lastX = ev.getX();
                    lastY = ev.getY();
                    downY = ev.getY();
                    isDragging = false;
                    isVerticalScroll = false;
                    canScrollDown = false;
                    if(DEBUG) {
                        Log.d(TAG, StringDecoder.decode("") + ev.getY() + "    " + ev.getRawY() +" ");
                    }
                    if (interceptTouchEvent) {
                        return true;
                    }
                    return super.dispatchTouchEvent(ev);
                }
                case MotionEvent.ACTION_MOVE: {
                    // Re-seed after an animation cleared the coordinates; otherwise the first
                    // delta would be measured from -1.
                    if (lastX == -1.0f && lastY == -1.0f) {
                        lastX = ev.getX();
                        lastY = ev.getY();
                    }
                    // At the top with a child that cannot scroll down, the child gets the move;
                    // last coordinates keep tracking so no jump occurs once dragging resumes.
                    if (isTopReached()) {
                        lastX = ev.getX();
                        lastY = ev.getY();
                        return super.dispatchTouchEvent(ev);
                    }
                    if(DEBUG){
                        Log.d(TAG, String.format(StringDecoder.decode(""), getTranslationY()));
                    }
                    float deltaY = ev.getY() - lastY;
                    float deltaX = ev.getX() - lastX;
                    if(DEBUG){
                        Log.d(TAG, StringDecoder.decode("")+deltaX+StringDecoder.decode("")+deltaY);
                    }
                    // Horizontal-dominant motion goes to the children. For example, with touchSlop
                    // 8, dx 30 and dy 10 give 30 > 8 and 15 > 10, so this branch runs.
                    if(shouldInterceptVertical(deltaY,deltaX)) {
                        if(DEBUG){
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                        if (interceptTouchEvent) {
                            return false;
                        }
                        isVerticalScroll = true;
                        super.dispatchTouchEvent(ev);
                        return false;
                    }

                    // Vertical-dominant motion moves the panel. For example, with touchSlop 8, dy
                    // 20 and dx 5 give 20 > 8 and 20 > 5.
                    if(shouldInterceptHorizontal(deltaY,deltaX)) {
                        if(DEBUG){
                            Log.d(TAG,StringDecoder.decode(""));
                        }
                        // With maxTopDrag 600, translation 590 and delta 20, the sum 610 is
                        // clamped to 600.
                        float newTranslation = clampTranslation(deltaY,getTranslationY());
                        if (stateChangeListener != null) {
                            stateChangeListener.onDragProgress(stayState,
                                    maxTopDrag - newTranslation,
                                    toProgress(maxTopDrag - newTranslation));
                        }
                        setTranslationY(newTranslation);

                        // Only positions strictly between the edges mark state 2; edge positions
                        // are resolved by setStayState on ACTION_UP.
                        if (getTranslationY() != 0.0f
                                && getTranslationY() != maxTopDrag) {
                            markDragging();
                        }
                        isDragging = true;
                        return isDragging;
                    }
                    return isDragging;
                }
                case MotionEvent.ACTION_UP: {
                    // A net downward finger movement passes false and any other passes true;
                    // setStayState uses this only for a mid-range release.
                    if ((ev.getY() - downY) > 0) {
                        setStayState(false);
                    } else {
                        setStayState(true);
                    }
                    // Consuming the up event after a drag keeps children from treating the gesture
                    // as a click.
                    if (isDragging) {
                        return true;
                    }
                    break;
                }
            }
            if (interceptTouchEvent) {
                return true;
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Despite its name, this returns true when horizontal motion dominates: past touchSlop and
     * more than twice the vertical delta. Once a gesture has taken this path, it keeps returning
     * true unless a panel drag is already under way.
     */
    public final boolean shouldInterceptVertical(float deltaY, float deltaX) {
        if (isDragging) {
            return false;
        }
        boolean b = Math.abs(deltaX) > touchSlop
                && Math.abs(deltaX) * 0.5f > Math.abs(deltaY);
        return isVerticalScroll || b;
    }

    /**
     * Result always lies in [0, maxTopDrag].
     */
    public final float clampTranslation(float delta, float currentTranslation) {
        float newTrans = currentTranslation + delta;
        if (newTrans > maxTopDrag) {
            newTrans = maxTopDrag;
        } else if (newTrans < 0) {
            newTrans = 0f;
        }
        return newTrans;
    }

    /**
     * True only when the panel rests at translation 0 and the nested child reported it cannot
     * scroll further down.
     */
    public final boolean isTopReached() {
        return stayState == 0
                && !canScrollDown;
    }

    /**
     * Returns true when vertical motion dominates past touchSlop. After a drag starts it stays
     * true for the rest of the gesture, unless the horizontal lock was taken first.
     */
    public final boolean shouldInterceptHorizontal(float deltaY, float deltaX) {
        if(isVerticalScroll)return false;
        return isDragging
                || Math.abs(deltaY) > touchSlop && Math.abs(deltaY) > Math.abs(deltaX);
    }

    public final void markDragging() {
        stayState = 2;
        notifyStateChanged();
    }

    /**
     * Releases exactly at an edge just record state 0 or 1. A mid-range drag release animates
     * instead: with maxTopDrag 600 and threshold 100, translation 80 goes to top, 550 goes to
     * bottom, and 300 follows the finger direction. A mid-range release without dragging leaves
     * stayState unchanged.
     */
    private void setStayState(boolean fingerMoveAndUp) {
        if (getTranslationY() == 0) {
            stayState = 0;
        } else if (getTranslationY() == maxTopDrag) {
            stayState = 1;
        } else if (isDragging) {
            if (getTranslationY() < dragThreshold) {
                animateToTop();
            } else if (getTranslationY() > maxTopDrag - dragThreshold) {
                animateToBottom();
            } else if (fingerMoveAndUp) {
                animateToTop();
            } else {
                animateToBottom();
            }
        }
        notifyStateChanged();
    }

    /**
     * lastNotifiedState is updated even without a listener, so attaching one later does not replay
     * an old state.
     */
    public final void notifyStateChanged() {
        if (stateChangeListener != null && lastNotifiedState != stayState) {
            stateChangeListener.onStateChanged(stayState);
        }
        lastNotifiedState = stayState;
    }

    public final boolean getMInterceptTouchEvent() {
        return interceptTouchEvent;
    }

    public final void setMInterceptTouchEvent(boolean interceptTouchEvent) {
        this.interceptTouchEvent = interceptTouchEvent;
    }

    public final void setOnStateChangeListener(StateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    public final void animateToTop() {
        animateTranslationTo(0f);
    }

    public final void animateToBottom() {
        animateTranslationTo(maxTopDrag);
    }

    /**
     * Any running settle animation is cancelled first. The cancel callback below does nothing, so
     * only the new animator's end updates state.
     */
    public final void animateTranslationTo(float targetTranslation) {
        if (translateAnimator != null) {
            translateAnimator.cancel();
        }
        translateAnimator = ObjectAnimator.ofFloat(this,
                StringDecoder.decode(""),
                getTranslationY(),
                targetTranslation);
        translateAnimator.setDuration(150);
        // Progress is reported each frame with the pre-settle stayState, because state only
        // changes at the edges.
        translateAnimator.addUpdateListener(animation -> {
            if (stateChangeListener != null) {
                stateChangeListener.onDragProgress(stayState,
                        maxTopDrag - getTranslationY(),
                        toProgress(maxTopDrag - getTranslationY()));
            }
        });
        translateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Covers an animation that begins while already sitting on an edge.
                updateStayStateAtEdge();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the move origin so the next ACTION_MOVE re-seeds it instead of using
                // coordinates from before the panel moved.
                lastY = -1.0f;
                lastX = -1.0f;
                updateStayStateAtEdge();
                notifyStateChanged();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        translateAnimator.start();
    }

    /**
     * The listener receives the old stayState before it is overwritten. Positions strictly between
     * the edges leave stayState untouched.
     */
    public final void updateStayStateAtEdge() {
        if (getTranslationY() == 0.0f) {
            if (stateChangeListener != null) {
                stateChangeListener.onDragProgress(stayState,
                        maxTopDrag,
                        toProgress(maxTopDrag));
            }
            stayState = 0;
        } else if (getTranslationY() >= maxTopDrag) {
            if (stateChangeListener != null) {
                stateChangeListener.onDragProgress(stayState,
                        0,
                        toProgress(0));
            }
            stayState = 1;
        }
    }

    /**
     * Integer percentage of maxTopDrag, truncated. For example, 300 of 600 gives 50, and 599 of
     * 600 gives 99.
     */
    public final int toProgress(float translation) {
        return (int) (translation * 100 / maxTopDrag);
    }

    public final void setDragEnable(boolean dragEnable) {
        this.dragEnabled = dragEnable;
    }

    /**
     * Negative input becomes 0, which disables touch dragging. An input of 600 gives dragThreshold
     * 100.
     */
    public final void setMaxTopDrag(float maxTopDrag) {
        if (maxTopDrag < 0) {
            this.maxTopDrag = 0f;
        } else {
            this.maxTopDrag = maxTopDrag;
        }
        dragThreshold = this.maxTopDrag / 6;
        if(DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + this.maxTopDrag + StringDecoder.decode("") + dragThreshold);
        }
    }

    /**
     * Sets the new limit, then animates a property from 0 to targetDrag linearly. On end or
     * cancel, translation is placed at dragThreshold - 1. For target 600 that is 99, which is not
     * an edge, so stayState keeps its value.
     */
    public final void animateMaxTopDrag(float targetDrag,
                                        long duration,
                                        long delay) {
        // A non-positive target only zeroes the limit; no animation runs and dragEnabled is left
        // as it was.
        if (targetDrag <= 0) {
            setMaxTopDrag(0f);
            return;
        }
        setMaxTopDrag(targetDrag);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this,
                StringDecoder.decode(""),
                0f, targetDrag);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(duration);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // Dragging stays enabled only if the limit is still nonzero when the animation
                // stops.
                dragEnabled = maxTopDrag != 0F;
                if (dragEnabled) {
                    setTranslationY(dragThreshold - 1);
                    updateStayStateAtEdge();
                    notifyStateChanged();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dragEnabled = (maxTopDrag!=0F);
                if (dragEnabled) {
                    setTranslationY(dragThreshold - 1);
                    updateStayStateAtEdge();
                    notifyStateChanged();
                }
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // AnimatorSet schedules the delay; a zero or negative delay starts the animator
        // immediately.
        if(delay>0){
            animatorSet.play(objectAnimator).after(delay);
        }else{
            animatorSet.play(objectAnimator);
        }
        animatorSet.start();
    }

    /**
     * Replays the reveal animation using the limit already stored.
     */
    public final void animateToMaxTopDrag(long duration,
                                          long delay) {
        animateMaxTopDrag(maxTopDrag, duration, delay);
    }

    @Override
    public void onNestedScroll(View target,
                               int dxConsumed,
                               int dyConsumed,
                               int dxUnconsumed,
                               int dyUnconsumed) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + target
                    + StringDecoder.decode("") + dxConsumed
                    + StringDecoder.decode("") + dyConsumed
                    + StringDecoder.decode("") + dxUnconsumed
                    + StringDecoder.decode("") + dyUnconsumed);
        }
        if (!dragEnabled) {
            return;
        }
        // Only scroll the child left entirely unconsumed moves the panel. dyUnconsumed is negated,
        // so -30 at translation 0 yields delta 30 and translation 30.
        if (dyConsumed == 0) {
            float deltaY = -dyUnconsumed;
            float newTranslation = clampTranslation(deltaY,getTranslationY());
            if (stateChangeListener != null) {
                stateChangeListener.onDragProgress(stayState,
                        maxTopDrag - newTranslation,
                        toProgress(maxTopDrag - newTranslation));
            }
            isDragging = true;
            setTranslationY(newTranslation);
            if (getTranslationY() != 0f
                    && getTranslationY() != maxTopDrag) {
                markDragging();
            }
            // Records whether the child can still scroll downward, which isTopReached uses to hand
            // later touch moves to the child.
            canScrollDown = target.canScrollVertically(1);
        }
    }


    @Override
    public boolean onNestedFling(View target,
                          float velocityX,
                          float velocityY,
                          boolean consumed) {
        if(DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + target + StringDecoder.decode("") + velocityX + StringDecoder.decode("") + velocityY + StringDecoder.decode("") + consumed);
        }
        // Flings are never consumed here; the child keeps its fling.
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target,
                                    float velocityX,
                                    float velocityY) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + target + StringDecoder.decode("") + velocityX + StringDecoder.decode("") + velocityY);
        }
        return false;
    }

    /**
     * Consumes nothing, so the child always scrolls first and only leftovers reach onNestedScroll.
     */
    @Override
    public void onNestedPreScroll(View target,
                                  int dx,
                                  int dy,
                                  int[] consumed) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + target + StringDecoder.decode("") + dx + StringDecoder.decode("") + dy + StringDecoder.decode("") + consumed);
        }
    }

    @Override
    public void onNestedScrollAccepted(View child,
                                       View target,
                                       int axes) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + child + StringDecoder.decode("") + target + StringDecoder.decode("") + axes);
        }
    }


    @Override
    public boolean onStartNestedScroll(View child,
                                       View target,
                                       int axes) {
        if(DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + child + StringDecoder.decode("") + target + StringDecoder.decode("") + axes);
        }
        // Equality accepts only a purely vertical scroll; a request that includes the horizontal
        // axis is refused.
        return axes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onStopNestedScroll(View target) {
        if(DEBUG){
            Log.d(TAG,String.format(StringDecoder.decode(""),target));
        }
    }

    @Override
    public int getNestedScrollAxes() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        // Reports no axes regardless of any nested scroll in progress.
        return SCROLL_AXIS_NONE;
    }


    /**
     * Same as animateToBottom: settles to translation maxTopDrag, which leads to state 1.
     */
    public final void settleToBottom() {
        animateToBottom();
    }
}
