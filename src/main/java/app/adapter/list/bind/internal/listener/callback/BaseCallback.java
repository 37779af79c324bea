/*
 * Defines a listener contract that reports each Screen outcome as either accepted or rejected.
 */
package app.adapter.list.bind.internal.listener.callback;

import app.adapter.list.listener.common.Listener;
import app.core.list.listener.screen.list.Screen;

public interface BaseCallback extends Listener {

    /**
     * The replaced flag comes only with acceptance; rejection passes just the Screen.
     */
    void onAccepted(Screen screen, boolean replaced);

    void onRejected(Screen screen);
    final public class Callback2 {

        public static void dispatchAccepted(
                BaseCallback instance,
                Screen screen
        ) {
        }
    }
}
