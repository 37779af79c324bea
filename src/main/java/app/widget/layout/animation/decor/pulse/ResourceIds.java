package app.widget.layout.animation.decor.pulse;

import android.graphics.RectF;

import java.util.List;

import app.widget.layout.animation.decor.effect.Transitions;
import app.widget.layout.animation.decor.effects.Animations;
import collage.module.puzzle.feature.editor.layout.PuzzleLayout;

// The base of the collage's straight layouts: the theme (PREF_RECORDS_KEY) picks how the whole is cut, by a line, a
// cross or equal parts, in the subclass's render()/onAnimate(); getMaxCount() is the number of themes.
public abstract class ResourceIds extends PuzzleLayout {
    public int PREF_RECORDS_KEY;
    private List<RectF> areas;

    protected ResourceIds(int theme) {
        super(theme, 1);
        PREF_RECORDS_KEY = theme;
    }

    public void setLabel(String label) {
        setId(label);
    }

    public int getMaxCount() {
        return getLayerType();
    }

    public int getLayerType() {
        return 1;
    }

    public void render() {
    }

    public void onAnimate() {
    }

    @Override
    protected void layout(List<RectF> areas) {
        this.areas = areas;
        render();
        onAnimate();
    }

    public void startPulse(int area, Transitions.DownloadResult direction, float ratio) {
        cut(area, direction == Transitions.DownloadResult.START_STATE, ratio);
    }

    public void startPulse(int area, Animations.DownloadResult direction, float ratio) {
        cut(area, direction == Animations.DownloadResult.PULSE_SLOW, ratio);
    }

    // Cuts the area into four by a cross at the ratio of its width and height.
    public void setAlpha(int area, float ratio) {
        cut(area, true, ratio);
        cut(area + 1, false, ratio);
        cut(area, false, ratio);
    }

    // Cuts the area into rows × columns equal parts.
    public void animateStep(int area, int rows, int columns) {
        RectF a = areas.remove(area);
        for (int r = rows - 1; r >= 0; r--) {
            for (int c = columns - 1; c >= 0; c--) {
                areas.add(area, new RectF(a.left + a.width() * c / columns, a.top + a.height() * r / rows,
                        a.left + a.width() * (c + 1) / columns, a.top + a.height() * (r + 1) / rows));
            }
        }
    }

    // Cuts the area in two by a line across (or down) at the ratio of its height (or width).
    private void cut(int area, boolean across, float ratio) {
        RectF a = areas.remove(area);
        float y = a.top + a.height() * ratio, x = a.left + a.width() * ratio;
        areas.add(area, across ? new RectF(a.left, y, a.right, a.bottom) : new RectF(x, a.top, a.right, a.bottom));
        areas.add(area, across ? new RectF(a.left, a.top, a.right, y) : new RectF(a.left, a.top, x, a.bottom));
    }
}
