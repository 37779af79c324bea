/*
 * Open subclass of BaseCallback that adds no members of its own.
 */
package weltera;

import app.widget.core.BaseCallback;

public class CallbackAdapter extends BaseCallback {
}
