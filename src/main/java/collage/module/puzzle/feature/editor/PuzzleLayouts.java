package collage.module.puzzle.feature.editor;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import app.widget.layout.animation.decor.pulse.AdConfig;
import app.widget.layout.animation.decor.pulse.WatermarkLayer;
import collage.module.puzzle.feature.editor.layout.PuzzleLayout;

// The collage layouts for a number of pictures (1 to 9). Type 0 is cut evenly, by theme: 0 a grid with the leftover
// pictures in its first row, 1 rows, 2 columns, 3 a grid with them in its last row; types 1 and 2 are the straight
// layouts AdConfig and WatermarkLayer, by theme, where their pieces are as many as the pictures.
public final class PuzzleLayouts {
    private static final int EVEN_THEMES = 4;

    private PuzzleLayouts() {
    }

    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        int n = Math.max(1, Math.min(9, count));
        PuzzleLayout straight = type == 1 ? new AdConfig(theme) : type == 2 ? new WatermarkLayer(theme) : null;
        if (straight != null && straight.getAreaCount() == n) return straight;
        if (straight != null) theme = 0;
        List<RectF> areas = new ArrayList<>();
        if (theme == 1 || theme == 2) {
            for (int i = 0; i < n; i++) {
                float a = (float) i / n, b = (float) (i + 1) / n;
                areas.add(theme == 1 ? new RectF(0, a, 1, b) : new RectF(a, 0, b, 1));
            }
        } else {
            int cols = (int) Math.ceil(Math.sqrt(n));
            int rows = (int) Math.ceil((double) n / cols);
            int first = theme == 3 ? cols : n - cols * (rows - 1);
            int placed = 0;
            for (int r = 0; r < rows; r++) {
                int inRow = r == rows - 1 ? n - placed : r == 0 ? first : cols;
                for (int c = 0; c < inRow; c++) {
                    areas.add(new RectF((float) c / inRow, (float) r / rows, (float) (c + 1) / inRow, (float) (r + 1) / rows));
                }
                placed += inRow;
            }
        }
        return new PuzzleLayout(n + "_" + theme, theme, 0, areas);
    }

    public static List<PuzzleLayout> getLayouts(int count) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int theme = 0; theme < EVEN_THEMES; theme++) {
            layouts.add(getPuzzleLayout(0, count, theme));
        }
        for (int theme = 0; theme < new AdConfig(0).getMaxCount(); theme++) {
            PuzzleLayout layout = new AdConfig(theme);
            if (layout.getAreaCount() == count) layouts.add(layout);
        }
        for (int theme = 0; theme < new WatermarkLayer(0).getMaxCount(); theme++) {
            PuzzleLayout layout = new WatermarkLayer(theme);
            if (layout.getAreaCount() == count) layouts.add(layout);
        }
        return layouts;
    }
}
