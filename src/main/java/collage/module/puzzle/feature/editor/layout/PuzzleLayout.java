package collage.module.puzzle.feature.editor.layout;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

// A collage layout: its areas, each a rectangle in parts of the whole (0..1), with the theme and type it was made for.
// A layout that cuts the whole (layout()) does so at first use, once its subclass is set up.
public class PuzzleLayout {
    public final int theme;
    public final int type;
    private String id;
    private List<RectF> areas;

    public PuzzleLayout(String id, int theme, int type, List<RectF> areas) {
        this(theme, type);
        this.id = id;
        this.areas = areas;
    }

    protected PuzzleLayout(int theme, int type) {
        this.theme = theme;
        this.type = type;
    }

    protected void layout(List<RectF> areas) {
    }

    private List<RectF> areas() {
        if (areas == null) {
            areas = new ArrayList<>();
            areas.add(new RectF(0, 0, 1, 1));
            layout(areas);
        }
        return areas;
    }

    public String getId() {
        return id;
    }

    protected void setId(String id) {
        this.id = id;
    }

    public int getAreaCount() {
        return areas().size();
    }

    public RectF getArea(int index) {
        return areas().get(index);
    }
}
