/*
 * Shows a queue of full-size guide views over the screen one at a time. setData replaces the queue
 * and resets the index. showNextGuide takes the next view, makes it the only child, moves the
 * index forward, tells the show listener, makes the overlay visible, and registers a click handler
 * through ClickThrottle. That handler tells the click listener and calls advanceGuide, which shows
 * the next guide or, when none are left, hides the overlay and gives the hide listener the last
 * index. All three listeners receive a zero-based index and may be null.
 */
package weltera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.nornevio.llmbzly.R;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import app.ui.Callback2.app.ClickThrottle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class GuideOverlayLayout extends FrameLayout {
    /**
     * Remaining guides; null until setData, and each shown view is polled off the front.
     */
    public LinkedList<View> URL_FORMAT;
    /**
     * Index of the guide on screen; -1 before any guide is shown since the last setData.
     */
    public int CACHE_KEY_PREFIX;
    public Function1<? super Integer, Unit> LAST_UPDATE_KEY;
    public Function1<? super Integer, Unit> LAST_CLEAN_TIME_KEY;
    public Function1<? super Integer, Unit> CHECK_KEY_FORMAT;
    public GuideOverlayLayout(Context context, AttributeSet attributeSet) {
        // The mask 12 makes the delegate use 0 for both the style attribute and the style
        // resource.
        this(context, attributeSet, 0, 0, 12, null);
    }
    public GuideOverlayLayout(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        this.CACHE_KEY_PREFIX = -1;
        setBackgroundColor(ContextCompat.getColor(context, R.color.k0));
    }
    public GuideOverlayLayout(Context context, AttributeSet attributeSet, int i, int i2, int i3, DefaultConstructorMarker constructorDefaultsMarker) {
        // Bits 2, 4 and 8 replace the attribute set, style attribute and style resource with their
        // defaults.
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? 0 : i2);
    }
    public final Function1<Integer, Unit> getCurrentGuideClickListener() {
        // Unchecked cast of the stored listener; the result may be null.
        return (Function1<Integer, Unit>) this.LAST_UPDATE_KEY;
    }
    public final Function1<Integer, Unit> getCurrentGuideHideListener() {
        return (Function1<Integer, Unit>) this.CHECK_KEY_FORMAT;
    }
    public final int getCurrentGuideIndex() {
        return this.CACHE_KEY_PREFIX;
    }
    public final Function1<Integer, Unit> getCurrentGuideShowListener() {
        return (Function1<Integer, Unit>) this.LAST_CLEAN_TIME_KEY;
    }
    public final void setCurrentGuideClickListener(Function1<? super Integer, Unit> listener) {
        this.LAST_UPDATE_KEY = listener;
    }
    public final void setCurrentGuideHideListener(Function1<? super Integer, Unit> listener) {
        this.CHECK_KEY_FORMAT = listener;
    }
    public final void setCurrentGuideShowListener(Function1<? super Integer, Unit> listener) {
        this.LAST_CLEAN_TIME_KEY = listener;
    }
    public final void setData(List<? extends View> arrayList) {
        // Resetting to -1 makes the next shown guide report index 0.
        this.CACHE_KEY_PREFIX = -1;
        LinkedList<View> linkedList = this.URL_FORMAT;
        Boolean bool = null;
        LinkedList<View> linkedList2 = linkedList;
        if (linkedList2 != null) {
            linkedList2.clear();
            bool = Boolean.valueOf(linkedList2.addAll(arrayList));
        }
        // bool stays null only when there was no list, so a new list is made once and reused on
        // later calls, even for an empty input.
        if (bool == null) {
            this.URL_FORMAT = new LinkedList<>(arrayList);
        }
    }
    public final boolean hasGuides() {
        Collection<View> utils = this.URL_FORMAT;
        Boolean valueOf = Boolean.TRUE;
        // False both for an absent list and for an empty one.
        return Intrinsics.areEqual(valueOf, utils == null ? null : Boolean.valueOf(!utils.isEmpty()));
    }
    public final void showNextGuide() {
        LinkedList<View> url_format = this.URL_FORMAT;
        // Does nothing when the queue is empty, and visibility is left as it was.
        if (url_format != null && hasGuides()) {
            removeAllViews();
            // -1 is MATCH_PARENT for both width and height.
            addView(url_format.poll(), new FrameLayout.LayoutParams(-1, -1));
            // The first guide after setData moves the index from -1 to 0.
            this.CACHE_KEY_PREFIX = getCurrentGuideIndex() + 1;
            Function1<Integer, Unit> currentGuideShowListener = getCurrentGuideShowListener();
            if (currentGuideShowListener != null) {
                currentGuideShowListener.invoke(Integer.valueOf(getCurrentGuideIndex()));
            }
            setVisibility(0);
            // Clicking the shown guide reports it and moves on to the next one.
            final class GuideClick extends Lambda implements Function1 {
                GuideClick() {
                    super(1);
                }
                @Override
                public Object invoke(Object o) {
                    onClick((View) o);
                    return Unit.INSTANCE;
                }
                public final void onClick(View view) {
                    Function1<Integer, Unit> currentGuideClickListener = GuideOverlayLayout.this.getCurrentGuideClickListener();
                    if (currentGuideClickListener != null) {
                        currentGuideClickListener.invoke(Integer.valueOf(GuideOverlayLayout.this.getCurrentGuideIndex()));
                    }
                    GuideOverlayLayout.onGuideClickDone(GuideOverlayLayout.this);
                }
            }
            // ClickThrottle receives the overlay, 500 ms and the handler defined above.
            ClickThrottle.postDelayed(this, 500L, new GuideClick());
        }
    }
    public final void hideGuide() {
        // 8 is GONE.
        setVisibility(8);
        Function1<? super Integer, Unit> listener = this.CHECK_KEY_FORMAT;
        if (listener != null) {
            // Reports the last shown index, or -1 if no guide was shown after setData.
            listener.invoke(Integer.valueOf(this.CACHE_KEY_PREFIX));
        }
    }
    public final void advanceGuide() {
        // Only runs while the overlay is visible (0 is VISIBLE), so a click that arrives after
        // hiding does nothing.
        if (getVisibility() == 0) {
            if (hasGuides()) {
                showNextGuide();
            } else {
                hideGuide();
            }
        }
    }
    /**
     * Static entry point through which the click handler moves to the next guide.
     */
    public static final void onGuideClickDone(GuideOverlayLayout guideOverlayLayout) {
        guideOverlayLayout.advanceGuide();
    }
}
