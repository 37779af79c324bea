package collage.module.puzzle.feature.editor.layout;

import android.graphics.RectF;

import java.util.List;

// A collage layout: its areas, each a rectangle in parts of the whole (0..1), with the theme and type it was made for.
public class PuzzleLayout {
    private final String id;
    private final List<RectF> areas;

    public PuzzleLayout(String id, List<RectF> areas) {
        this.id = id;
        this.areas = areas;
    }

    public String getId() {
        return id;
    }

    public int getAreaCount() {
        return areas.size();
    }

    public RectF getArea(int index) {
        return areas.get(index);
    }
}
