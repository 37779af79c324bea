/*
 * Shows one bubble guide pointing at a view and keeps it in the static INSTANCE so that dismiss
 * and isShowing can act on it later. The guide shows one of three arrow views, chosen by a mode
 * bit. After showing, the code ORs that bit into persisted flags, so callers can check
 * lacksFlag(mode) and avoid showing the same bubble twice. show measures the target's window
 * rectangle first, builds the guide with an inflate callback that places the arrow and reports the
 * mode, displays it, and then records the flag.
 */
package app.adapter.list.bind.guide.core.bubble;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.prefs.FlagPrefs;
import app.core.common.feature.analytics.BaseCallback;
import app.widget.list.Anchor;
import app.widget.list.ArrowSide;
import app.widget.list.BubbleGuide;
import app.widget.list.BubbleShape;

public class RendererBean {
    /**
     * Overwritten by every successful show call; dismiss removes the guide from the screen and
     * sets it back to null.
     */
    public static BubbleGuide INSTANCE;

    static {
        StringDecoder.resolve("");
    }

    /**
     * Records mode bits on top of the stored ones, so repeated calls are harmless, e.g. stored 1
     * with mode 256 gives 257, and a second call with 256 still gives 257.
     */
    public static void hideBubble(int mode) {
        int flags = getFlags();
        int newFlags = flags | mode;
        FlagPrefs.applyFlags(StringDecoder.resolve(""), newFlags);
    }

    /**
     * True when any bit of flag is missing, e.g. stored 257 with flag 4096 gives 257 & 4096 = 0,
     * which is not 4096, so it returns true; with flag 0 it always returns false.
     */
    public static boolean lacksFlag(int flag) {
        int flags = getFlags();
        return (flags & flag) != flag;
    }

    /**
     * Reads the bit set that hideBubble writes and lacksFlag tests.
     */
    public static int getFlags() {
        return FlagPrefs.readFlags(StringDecoder.resolve(""), 0);
    }

    public static BubbleGuide show(Context context, View
            View, ArrowSide arrowSide, Anchor anchor, int mode, final int gravity) {
        // Returns null without showing anything or touching the flags; a non-Activity context also
        // returns null, just after the rectangle is measured.
        if (context == null || View == null) {
            return null;
        }

        // Window coordinates of the target, captured once here and then read inside the inflate
        // callback to position the arrow.
        final Rect viewRect = getViewRect(View);
        if (!(context instanceof Activity)) {
            return null;
        }

        BubbleGuide.Builder builder = new BubbleGuide.Builder((Activity) context);
        builder.inflate(R.layout.qh, guide -> {
            int arrowOffset = (int) guide.getResources().getDimension(R.dimen.ft);
            int margin = (int) guide.getResources().getDimension(R.dimen.fh);
            // Only modes 1, 256 and 4096 reveal an arrow; any other mode shows none but is still
            // reported and still stored as a flag.
            switch (mode) {
                case 1:
                    View arrowView = guide.findViewById(R.id.a7n);
                    arrowView.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
                    // Target height plus the margin, e.g. top 100, bottom 160 and margin 8 give
                    // 68.
                    layoutParams1.bottomMargin = viewRect.bottom - viewRect.top + margin;
                    layoutParams1.leftMargin = viewRect.left + arrowOffset;
                    arrowView.setLayoutParams(layoutParams1);
                    break;

                case 256:
                    View arrowView2 = guide.findViewById(R.id.a7o);
                    arrowView2.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) arrowView2.getLayoutParams();
                    layoutParams2.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.fk);
                    // A fifth of the target's right edge, e.g. right 500 gives a left margin of
                    // 100.
                    layoutParams2.leftMargin = viewRect.right / 5;
                    arrowView2.setLayoutParams(layoutParams2);
                    break;
                case 4096:
                    View arrowView3 = guide.findViewById(R.id.a7p);
                    arrowView3.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) arrowView3.getLayoutParams();
                    layoutParams3.bottomMargin = viewRect.bottom - viewRect.top + margin;
                    // This arrow is placed from the right edge with the plain margin and ignores
                    // the target's horizontal position.
                    layoutParams3.rightMargin = margin;
                    arrowView3.setLayoutParams(layoutParams3);
                    break;
            }

            // Sends the mode as a decimal string, e.g. "4096", with the other fields left null or
            // zero.
            BaseCallback.report(StringDecoder.resolve(""),
                    null, null,
                    StringDecoder.resolve(""),
                    Integer.toString(mode), null, null, null, 0L, 0L);
        });
        builder.setShape(BubbleShape.ROUNDED_RECTANGLE);
        builder.setRect(viewRect.centerX(), viewRect.centerY(), viewRect.width(), viewRect.height());
        builder.setArrowSide(arrowSide);
        builder.clear();
        builder.setCancelable(true);
        builder.setOutsideTouchable(true);
        builder.setFullscreen(false);
        builder.setAnchor(anchor);
        builder.show(true);
        builder.setGravity(gravity);
        // Built and displayed before hideBubble runs, so the flag is stored only once display has
        // been called.
        INSTANCE = builder.build();
        INSTANCE.display();
        hideBubble(mode);
        return INSTANCE;


    }

    /**
     * Removes the guide only while it is shown, but always clears the reference so that isShowing
     * returns false afterwards.
     */
    public static void dismiss() {
        if (INSTANCE != null) {
            if (INSTANCE.isShown()) {
                INSTANCE.remove();
            }
            INSTANCE = null;
        }
    }

    /**
     * The location in the window gives the top-left corner and the view's size gives the rest,
     * e.g. location (40,200) and size 120x60 give Rect(40,200,160,260).
     */
    public static Rect getViewRect(View target) {
        int[] viewCenter = new int[2];
        target.getLocationInWindow(viewCenter);
        return new Rect(viewCenter[0],
                viewCenter[1],
                viewCenter[0] + target.getWidth(),
                viewCenter[1] + target.getHeight());
    }

    public static boolean isShowing() {
        // Counts the guide as showing while it is either shown or still attached.
        return INSTANCE != null && (INSTANCE.isShown() || INSTANCE.isAttached());
    }
}
