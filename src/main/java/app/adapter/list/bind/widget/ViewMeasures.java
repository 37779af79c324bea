package app.adapter.list.bind.widget;

import android.view.View;

// View measures for the slide animations.
public final class ViewMeasures {
    private ViewMeasures() {
    }

    // The distance a view slides to leave the screen: its own height.
    public static int slideDistance(View view) {
        return view.getHeight();
    }
}
