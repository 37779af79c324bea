package weltera;

import android.view.View;

// A panel whose view is animated out and then hidden (HideOnAnimationEndListener).
public class AnimatedPanel {
    public final View target;

    public AnimatedPanel(View target) {
        this.target = target;
    }

    public static View getTarget(AnimatedPanel panel) {
        return panel.target;
    }
}
