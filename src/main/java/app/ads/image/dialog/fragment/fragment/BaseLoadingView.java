package app.ads.image.dialog.fragment.fragment;

import android.content.Context;
import android.util.AttributeSet;

import app.ads.image.dialog.fragment.widget.FullScreenLoadingView;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseLoadingView extends FullScreenLoadingView {
    // Falls back to no attrs (bit 2) and a zero style (bit 4) when those bits are set in mask.
    public BaseLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public BaseLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void release() {
    }
}
