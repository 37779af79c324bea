package app.ads.image.dialog.fragment.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

// The view that covers the photo-effect page while it loads; it holds what it shows until released.
public class FullScreenLoadingView extends ConstraintLayout {
    public FullScreenLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void release() {
    }
}
