package weltera;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.DownloadResult.common.model.core.BoardElement;

// The top sheet of the drag layer DragOverlayLayout: board elements dropped on it wait there in
// slots, one square cell each from its left edge; it tells the layer where a slot is, takes an
// element in and gives it back to the board. Rects are in the layer's coordinates.
public final class TopSheetLayout extends FrameLayout {
    public final List<BoardElement> elements = new ArrayList<>();
    public Rect tempDataRect;
    public BoardElement highlighted;

    public TopSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final RectF getTopSheetRectF() {
        return new RectF(getLeft(), getTop(), getRight(), getBottom());
    }

    public final boolean containsPoint(float x, float y) {
        return getTopSheetRectF().contains(x, y);
    }

    public final boolean isInsideTopSheet(RectF rect) {
        return getTopSheetRectF().contains(rect.centerX(), rect.centerY());
    }

    public final boolean containsElement(BoardElement element) {
        return element != null && elements.contains(element);
    }

    // The cell of the given slot (1 is the first).
    public final Rect slotRect(int slot) {
        int cell = getHeight();
        int left = getLeft() + (slot - 1) * cell;
        return new Rect(left, getTop(), left + cell, getTop() + cell);
    }

    public final Rect getRectFor(BoardElement element) {
        return containsElement(element) ? slotRect(element.getSlot()) : null;
    }

    public final Rect getTempDataRect() {
        return tempDataRect;
    }

    // Marks where the dragged element would land: its own slot, or the next free one.
    public final void showDropPreview(View dragView, BoardElement element) {
        highlighted = element;
        tempDataRect = containsElement(element) ? slotRect(element.getSlot()) : slotRect(elements.size() + 1);
        invalidate();
    }

    // Takes the dragged board element into the next free slot.
    public final void releaseElement(View dragView) {
        BoardElement element = dragView instanceof ElementView ? ((ElementView) dragView).getElementInfo() : null;
        if (element == null || containsElement(element)) {
            return;
        }
        elements.add(element);
        element.setSlot(elements.size());
        tempDataRect = slotRect(element.getSlot());
    }

    // Gives the element back to the board; the slots after it close up.
    public final void restoreElement(BoardElement element) {
        if (!elements.remove(element)) {
            return;
        }
        element.setSlot(0);
        for (int i = 0; i < elements.size(); i++) {
            elements.get(i).setSlot(i + 1);
        }
        clearHighlight();
    }

    public final void clearHighlight() {
        highlighted = null;
        tempDataRect = null;
        invalidate();
    }
}
