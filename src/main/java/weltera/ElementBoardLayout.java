/*
 * Hosts one ElementView child per BoardElement taken from an ElementBoardProvider, places each
 * child at its element's bounds, and keeps ten cell rectangles grouped into top, left and right
 * bands for hit-testing. bindProvider drives setup: it stores the provider, rebuildElements
 * recreates the children in the same order as the elements list, bounds is copied, and
 * computeRects rebuilds the cells shifted down by bounds.bottom. Child clicks and long clicks pass
 * through this layout to the listeners set from outside. Touch lookups go from findRectAt to
 * findElementAt, which matches only the element whose id equals tempValidRectElementId, and
 * toOffsetRect removes the same vertical shift again. The slide methods animate a property of the
 * layout itself and then refresh the icon of the element with id 0x4E22.
 */
package weltera;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.adapter.list.bind.StringDecoder;
import app.core.DownloadResult.common.model.core.BoardElement;
import app.core.DownloadResult.common.model.core.ElementBoardProvider;
import app.ui.adapter.base.ScreenUtil;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ElementBoardLayout extends FrameLayout implements View.OnLongClickListener, View.OnClickListener {
    /**
     * Stays null until bindProvider runs; rebuildElements and computeRects throw
     * NullPointerException while it is null.
     */
    public ElementBoardProvider provider;
    /**
     * Ten cells after computeRects: indices 0 to 2 are the top row, 3 to 7 the right column and 8
     * to 9 the left column, all in coordinates shifted down by bounds.bottom.
     */
    public final ArrayList<RectF> rects;
    /**
     * Band spanning the three top-row cells; the left and right bands below are filled in the same
     * pass and cover their whole columns.
     */
    public final RectF topRect;
    public final RectF leftRect;
    public final RectF rightRect;
    /**
     * Only bottom is read, as the vertical offset between cell coordinates and element
     * coordinates.
     */
    public final RectF bounds;
    /**
     * Index i here corresponds to child view i, which onLayout, the slide methods and refreshIcon
     * all rely on.
     */
    public final ArrayList<BoardElement> elements;
    /**
     * Read by TempIdFilter, so findElementAt and isTouchOnEmpty only ever see the element with
     * this id.
     */
    public int tempValidRectElementId;
    /**
     * Receives clicks from every child, because rebuildElements registers this layout as each
     * child's listener.
     */
    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;

    public ElementBoardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rects = new ArrayList<RectF>();
        topRect = new RectF();
        leftRect = new RectF();
        rightRect = new RectF();
        bounds = new RectF();
        elements = new ArrayList<BoardElement>();
    }

    public final int getTempValidRectElementId() {
        return tempValidRectElementId;
    }

    public final void setTempValidRectElementId(int element) {
        tempValidRectElementId = element;
    }

    public final void setElementClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public final void setElementLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        return (longClickListener != null) ? longClickListener.onLongClick(view) : false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child i is laid out at elements[i]; getOrNull skips children that have no matching
        // element, which leaves them unpositioned.
        int count = getChildCount();
        if (count > 0) {
            int i = 0;
            while (true) {
                int nextapp = i + 1;
                BoardElement element = CollectionsKt.getOrNull(elements, i);
                if (element != null) {
                    View v = getChildAt(i);
                    if (v != null) {
                        // Bounds are applied as-is, so an element's bounds are in this layout's
                        // own coordinates, not in the shifted cell coordinates.
                        v.layout(element.getBounds().left, element.getBounds().top, element.getBounds().right, element.getBounds().bottom);
                    }
                }
                if (nextapp < count) {
                    i = nextapp;
                } else {
                    return;
                }
            }
        }
    }

    private int getInTopLineCount() {
        Collection collection = elements;
        int i = 0;
        // With no elements the count is zero without iterating.
        if ((collection instanceof Collection) && collection.isEmpty()) return i;
        for (Object o : collection) {
            // An element is counted only if its whole bounds lie inside the band, not if it merely
            // overlaps it.
            if (topRect.contains(new RectF(((BoardElement) o).getBounds()))) {
                if (++i < 0) CollectionsKt.throwCountOverflow();
            }
        }
        return i;
    }

    private int getInLeftLineCount() {
        Collection collection = elements;
        int i = 0;
        if ((collection instanceof Collection) && collection.isEmpty()) return i;
        for (Object o : collection) {
            if (leftRect.contains(new RectF(((BoardElement) o).getBounds()))) {
                if (++i < 0) CollectionsKt.throwCountOverflow();
            }
        }
        return i;
    }

    private int getInRightLineCount() {
        Collection collection = elements;
        int i = 0;
        if ((collection instanceof Collection) && collection.isEmpty()) return i;
        for (Object o : collection) {
            if (rightRect.contains(new RectF(((BoardElement) o).getBounds()))) {
                if (++i < 0) CollectionsKt.throwCountOverflow();
            }
        }
        return i;
    }

    /**
     * Checks top, then left, then right, so a rect inside more than one band gets the top or left
     * result first; returns null when no band contains it.
     */
    public final String regionOf(RectF rect) {
        String s2 = null;
        if (isInTopRect(rect)) {
            s2 = StringDecoder.jpegQuality("");
        } else if (isInLeftRect(rect)) {
            String s = StringDecoder.jpegQuality("");
            s2 = s;
        } else if (isInRightRect(rect)) {
            String s1 = StringDecoder.jpegQuality("");
            s2 = s1;
        }
        return s2;
    }

    public final boolean isTouchOnEmpty(MotionEvent event) {
        // The touch point is compared directly with the stored cells, so event coordinates must
        // already be in the shifted cell space.
        RectF rect = findRectAt(event.getX(), event.getY());
        if (rect == null) {
            return true;
        }
        // Also true when a cell is hit but the element with the temporary id is not centred in it.
        return (findElementAt(rect) == null);
    }

    public final boolean isInTopRect(RectF maybe) {
        return (maybe != null) ? topRect.contains(maybe) : false;
    }

    public final boolean isInLeftRect(RectF maybe) {
        return (maybe != null) ? leftRect.contains(maybe) : false;
    }

    public final boolean isInRightRect(RectF maybe) {
        return (maybe != null) ? rightRect.contains(maybe) : false;
    }

    /**
     * Linear scan in cell order; the first cell containing the point wins.
     */
    public final RectF findRectAt(float x, float y) {
        Iterator iterator = rects.iterator();
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            Object element = iterator.next();
            if (((RectF) element).contains(x, y)) {
                // A copy is returned, so toOffsetRect's in-place offset on the result leaves the
                // stored cell untouched.
                return new RectF((RectF) element);
            }
        } while (true);
    }

    public final BoardElement findElementAt(RectF rect) {
        if (rect == null) {
            return null;
        }
        // The filter keeps only the element whose id equals tempValidRectElementId, so at most
        // elements with that id are tested.
        Iterator iterator = SequencesKt.filter(
                CollectionsKt.asSequence(elements), new TempIdFilter()).iterator();
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            Object element = iterator.next();
            BoardElement it = (BoardElement) element;
            // The element centre is shifted down by bounds.bottom to match cell coordinates; e.g.
            // centre (190, 50) with bounds.bottom 400 is tested as (190, 450).
            if (rect.contains(it.getBounds().centerX(), it.getBounds().centerY() + bounds.bottom)) {
                return it;
            }
        } while (true);
    }

    // Keeps only the element whose id equals the temporary valid-rect element id.
    final class TempIdFilter
            extends kotlin.jvm.internal.Lambda
            implements kotlin.jvm.functions.Function1 {
        TempIdFilter() {
            super(1);
        }

        /**
         * Unchecked entry point used by the Kotlin sequence filter; the cast assumes every item is
         * a BoardElement.
         */
        @Override
        public Object invoke(Object arg) {
            return matches((BoardElement) arg);
        }

        public final boolean matches(BoardElement element) {
            return element.getId() == ElementBoardLayout.this.getTempValidRectElementId();
        }
    }

    public final void bindProvider(ElementBoardProvider providerIn, RectF rectIn) {
        if (providerIn == null) {
            throw new NullPointerException(StringDecoder.jpegQuality(""));
        }
        // Order matters: bounds must be updated before computeRects, because every cell's top is
        // derived from bounds.bottom; a null rectIn keeps the previous bounds.
        provider = providerIn;
        rebuildElements();
        if (rectIn != null) {
            bounds.set(rectIn);
        }
        computeRects();
    }

    public final void rebuildElements() {
        ElementBoardProvider provider = this.provider;
        if (provider == null) {
            throw new NullPointerException(StringDecoder.jpegQuality(""));
        }
        Collection rawElements = provider.getElements();

        // The rotation of the current first child is captured before the children are removed, so
        // rebuilt views keep the same orientation; with no children it stays 0.
        float rotation = 0.0f;
        View childAt = getChildAt(0);
        if (childAt != null) {
            rotation = childAt.getRotation();
        }
        // Removes children without the relayout request removeAllViews would make; the later
        // addView calls request layout anyway.
        removeAllViewsInLayout();
        elements.clear();
        if (!rawElements.isEmpty()) {
            // Elements are copied in provider order, and children are added in that same order so
            // index i matches in both lists.
            elements.addAll(rawElements);
            int cellSize = provider.getCellSize();
            int size = elements.size();
            if (size > 0) {
                int i = 0;
                do {
                    int nextapp = i + 1;
                    BoardElement element = (BoardElement) elements.get(i);
                    ElementView view = new ElementView(getContext());
                    view.setElementInfo(element);
                    view.setIcon(element.getIcon());
                    // The element with id 0x4E22 is left unrotated.
                    if (element.getId() != 0x4E22) view.setRotation(rotation);
                    view.setOnClickListener(this);
                    view.setOnLongClickListener(this);
                    // Each child is sized cellSize by cellSize; its final position comes from
                    // onLayout.
                    addView(view, cellSize, cellSize);
                    if (nextapp < size) {
                        i = nextapp;
                    } else break;
                } while (true);
            }
        }
    }

    // Three cells in the top row, five in the right column and two in the left column, all below bounds.
    public final void computeRects() {
        // Throws when no provider is bound, as bindProvider and rebuildElements do.
        ElementBoardProvider provider = this.provider;
        if (provider == null) {
            throw new NullPointerException(StringDecoder.jpegQuality(""));
        }
        // Used as the right edge of the right column, so the right cells end exactly at this
        // value.
        int boardWidth = provider.getStartOffset();
        int cellSize = provider.getCellSize();
        rects.clear();

        // Gap between top-row cells, 20 dp converted to pixels for the current screen.
        float horizontalSpacing = ScreenUtil.dp2px((Context) getContext(), (float) 20);
        int i = 1;
        do {
            int count = i + 1;
            RectF rect = new RectF();
            // Starts at i = 1, so the row is inset by one cell plus one gap; with cellSize 100 and
            // a 40 px gap the cells span 140 to 240, 280 to 380 and 420 to 520.
            rect.left = (float) (i * cellSize) + (float) i * horizontalSpacing;
            rect.top = bounds.bottom;
            rect.right = rect.left + (float) cellSize;
            rect.bottom = rect.top + (float) cellSize;
            rects.add(rect);
            if (count >= 4) {
                // Built once the third top cell exists: from the first cell's left and top to the
                // third cell's right, one cell high.
                topRect.set(((RectF) CollectionsKt.first(rects)).left,
                        ((RectF) CollectionsKt.first(rects)).top,
                        ((RectF) rects.get(2)).right,
                        ((RectF) CollectionsKt.first(rects)).bottom);
                int j1 = 0;
                do {
                    int k = j1 + 1;
                    RectF rectF1 = new RectF();
                    rectF1.left = (float) boardWidth - (float) cellSize;
                    // k starts at 1, so the right column begins one cell below the top row; with
                    // cellSize 100 and bounds.bottom 400 the tops are 500 through 900.
                    rectF1.top = bounds.bottom + (float) (k * cellSize);
                    rectF1.right = (float) boardWidth;
                    rectF1.bottom = rectF1.top + (float) cellSize;
                    rects.add(rectF1);
                    if (k >= 5) {
                        // Spans cells 3 to 7, the five right-column cells just added.
                        rightRect.set(((RectF) rects.get(3)).left, ((RectF) rects.get(3)).top, ((RectF) rects.get(3)).right, ((RectF) rects.get(7)).bottom);
                        j1 = 0;
                        do {
                            int row = j1 + 1;
                            RectF rectF2 = new RectF();
                            rectF2.left = 0.0f;
                            // Left column cells also start one cell below the top row, at x 0 to
                            // cellSize.
                            rectF2.top = bounds.bottom + (float) (row * cellSize);
                            rectF2.right = (float) cellSize;
                            rectF2.bottom = rectF2.top + (float) cellSize;
                            rects.add(rectF2);
                            if (row >= 2) {
                                // Spans cells 8 and 9; returning here ends with exactly ten cells.
                                leftRect.set(0.0f, ((RectF) rects.get(8)).top, ((RectF) rects.get(8)).right, ((RectF) rects.get(9)).bottom);
                                return;
                            } else j1 = row;
                        } while (true);
                    } else j1 = k;
                } while (true);
            }
            i = count;
        } while (true);
    }

    public final Rect toOffsetRect(RectF rectf) {
        // Offsets the caller's RectF in place before rounding, so the argument is changed; pass a
        // copy such as the one findRectAt returns.
        rectf.offset(0.0f, -bounds.bottom);
        Rect rect = new Rect();
        // roundOut rounds outward, so the integer Rect always fully covers the float one.
        rectf.roundOut(rect);
        return rect;
    }

    public final void slideInElement(float distance, final Function0<Unit> callback) {
        int elementIndex = 0;

        // Finds the first element with id 0x4E22; with none, the index equals the list size and
        // getOrNull below returns null, so nothing animates.
        for (Object element : elements) {
            if (((BoardElement) element).getId() == 0x4E22) break;
            elementIndex++;
        }
        int index = elementIndex;

        BoardElement continuation = (BoardElement) CollectionsKt.getOrNull(elements, index);
        if (continuation != null) {
            BoardElement element = continuation;

            // Slide state is set before the animation starts, so it already reads 1 while the
            // layout is still moving.
            element.setSlideState(1);
            // Animates a property of this layout, not of the child, from 0 to distance over 200
            // ms.
            final ObjectAnimator animator = ObjectAnimator.ofFloat(this, StringDecoder.jpegQuality(""), 0.0f, distance);
            animator.setDuration(200);
            final int targetIndex = index;

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Looks up the child by the element's list index, relying on children and
                    // elements sharing order.
                    View view = getChildAt(targetIndex);

                    ElementView childView = view instanceof ElementView ? (ElementView) view : null;
                    if (childView != null) {
                        childView.setIcon(element.getIcon());
                    }
                    // The callback runs only from onAnimationEnd, after the icon has been
                    // refreshed.
                    callback.invoke();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });

            animator.start();
        }
    }

    public final void slideOutElement(float distance) {
        int elementIndex = 0;

        for (Object element : elements) {
            if (((BoardElement) element).getId() == 0x4E22) break;
            elementIndex++;
        }
        int index = elementIndex;

        BoardElement continuation = (BoardElement) CollectionsKt.getOrNull(elements, index);
        if (continuation != null) {
            BoardElement element = continuation;

            // The reverse of slideInElement: state goes back to 0 and the property animates from
            // distance to 0, with no completion callback.
            element.setSlideState(0);
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, StringDecoder.jpegQuality(""), distance, 0.0f);
            animator.setDuration(200);

            final int targetIndex = index;

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The child at the element's index gets the element's current icon once the
                    // slide-out finishes.
                    View view = getChildAt(targetIndex);

                    ElementView childView = view instanceof ElementView ? (ElementView) view : null;
                    if (childView != null) {
                        childView.setIcon(element.getIcon());
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
            animator.start();
        }
    }

    public final void refreshIcon(BoardElement element) {
        int elementIndex = 0;
        for (Object obj : elements) {
            // Matches by id only, so the icon of the passed element replaces that of the first
            // stored element with the same id.
            if (((BoardElement) obj).getId() == element.getId()) break;
            elementIndex++;
        }
        // When no id matches, -1 is used; getChildAt then returns null and nothing is updated.
        int index = elementIndex < elements.size() ? elementIndex : -1;

        View view = getChildAt(index);

        ElementView childView = view instanceof ElementView ? (ElementView) view : null;
        if (childView != null) {
            childView.setIcon(element.getIcon());
        }
    }

    /**
     * Moves every ElementView child by (x, y); children of any other type are skipped.
     */
    public final void moveChildren(float x, float y) {
        int count = getChildCount();
        if (count > 0) {
            int i = 0;
            do {
                int nextapp = i + 1;

                View view = getChildAt(i);
                if (view != null) {
                    if (view instanceof ElementView) {
                        // The zero duration is passed explicitly to the shared move helper.
                        ElementView.moveBy((ElementView) view, x, y, 0L, 4, (Object) null);
                    }
                }
                if (nextapp < count) {
                    i = nextapp;
                } else {
                    return;
                }
            } while (true);
        }
    }
}
