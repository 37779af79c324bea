/*
 * Debounces clicks with two static timestamps: isClick accepts an event only when more than the
 * given gap, 500 ms by default, has passed since the last accepted click, and isLongClick keeps
 * its own timestamp with a fixed 2000 ms gap.
 */
package app.adapter.list.bind.ShareDialogFragment;

public class ClickGuard {

    public static long lastClickTime;
    public static long lastLongClickTime;

    public static boolean isLongClick() {
        long time = System.currentTimeMillis();
        // The absolute value means a clock that jumped backwards by more than the gap also counts
        // as a new event.
        if (Math.abs(time - lastLongClickTime) > 2000) {
            lastLongClickTime = time;
            return true;
        }
        return false;
    }

    public static boolean isClick() {
        return isClick(500);
    }

    public static boolean isClick(long timeDiff) {
        long time = System.currentTimeMillis();
        if (Math.abs(time - lastClickTime) > timeDiff) {
            lastClickTime = time;
            return true;
        }
        return false;
    }
}
