package collage.module.puzzle.feature.editor;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import collage.module.puzzle.feature.editor.layout.PuzzleLayout;

// The collage layouts for a number of pictures (1 to 9): type 0 a grid, 1 rows, 2 columns; the theme shifts the grid's first row.
public final class PuzzleLayouts {
    public static final int TYPE_COUNT = 3;

    private PuzzleLayouts() {
    }

    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        int n = Math.max(1, Math.min(9, count));
        List<RectF> areas = new ArrayList<>();
        if (type == 1 || type == 2) {
            for (int i = 0; i < n; i++) {
                float a = (float) i / n, b = (float) (i + 1) / n;
                areas.add(type == 1 ? new RectF(0, a, 1, b) : new RectF(a, 0, b, 1));
            }
        } else {
            int cols = (int) Math.ceil(Math.sqrt(n));
            int rows = (int) Math.ceil((double) n / cols);
            int first = n - cols * (rows - 1); // the first row holds what is left over
            if (theme % 2 == 1) first = cols;
            int placed = 0;
            for (int r = 0; r < rows; r++) {
                int inRow = r == 0 ? first : Math.min(cols, n - placed);
                if (r == rows - 1) inRow = n - placed;
                for (int c = 0; c < inRow; c++) {
                    areas.add(new RectF((float) c / inRow, (float) r / rows, (float) (c + 1) / inRow, (float) (r + 1) / rows));
                }
                placed += inRow;
            }
        }
        return new PuzzleLayout(n + "_" + type + "_" + theme, areas);
    }

    public static List<PuzzleLayout> getLayouts(int count) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int type = 0; type < TYPE_COUNT; type++) {
            layouts.add(getPuzzleLayout(type, count, 0));
        }
        return layouts;
    }
}
