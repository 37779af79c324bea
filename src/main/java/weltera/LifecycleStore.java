/*
 * Open subclass of MenuActionListener that adds no members of its own.
 */
package weltera;

import app.widget.core.MenuActionListener;

public class LifecycleStore extends MenuActionListener {
}
