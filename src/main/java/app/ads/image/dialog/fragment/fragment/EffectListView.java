package app.ads.image.dialog.fragment.fragment;

import android.content.Context;
import android.util.AttributeSet;

import app.ads.image.dialog.fragment.widget.TapPositionView;
import kotlin.jvm.internal.DefaultConstructorMarker;

// The effect lists that a scene may show: the material tabs (MaterialTabsView) or the tap positions (HeaderFragment).
public abstract class EffectListView extends TapPositionView {
    // Falls back to no attrs (bit 2) and a zero style (bit 4) when those bits are set in mask.
    public EffectListView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        super(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
