package weltera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

// The horizontal progress bar of an upload.
public class ProgressBarView extends ProgressBar {
    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
