package custom.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// The layer laid over the compared picture, sized to it.
public class ImageContainerLayout extends FrameLayout {
    public ImageContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
