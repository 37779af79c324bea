/*
 * Open subclass of Continuation that adds no members of its own.
 */
package weltera;

import app.widget.core.Continuation;

public class ContinuationAdapter extends Continuation {
}
