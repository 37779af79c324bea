package app.core.DownloadResult.common.model.core;

import java.util.Collection;

// What the element board shows: its elements, the size of one cell, and the board's width (where the right
// column ends).
public class ElementBoardProvider {
    private final Collection<BoardElement> elements;
    private final int cellSize;
    private final int startOffset;

    public ElementBoardProvider(Collection<BoardElement> elements, int cellSize, int startOffset) {
        this.elements = elements;
        this.cellSize = cellSize;
        this.startOffset = startOffset;
    }

    public final Collection<BoardElement> getElements() {
        return elements;
    }

    public final int getCellSize() {
        return cellSize;
    }

    public final int getStartOffset() {
        return startOffset;
    }
}
