package weltera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

// The round busy indicator of the app's pages: shown while a page loads, hidden after.
public class CircleProgressBar extends ProgressBar {
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    // Stops the indicator: it is hidden and no longer running.
    public void stop() {
        hide();
    }

    public boolean isRunning() {
        return getVisibility() == View.VISIBLE;
    }
}
