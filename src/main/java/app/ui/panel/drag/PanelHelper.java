/*
 * Shared handlers: back always returns false, and pause does nothing.
 */
package app.ui.panel.drag;

public final class PanelHelper {

    public static boolean handleBackPressed(Panel<?> panel) {
        return false;
    }

    public static void handlePause(Panel<?> panel) {
    }

}
