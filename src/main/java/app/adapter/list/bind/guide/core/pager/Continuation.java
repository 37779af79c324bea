/*
 * Holds a static method that takes a MenuActionListener and does nothing with it.
 */
package app.adapter.list.bind.guide.core.pager;

public final class Continuation {

    public static void INSTANCE(MenuActionListener listener) {
    }
}
