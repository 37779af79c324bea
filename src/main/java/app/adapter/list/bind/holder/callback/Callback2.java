/*
 * Listener with a no-argument execute action and a send that takes two strings.
 */
package app.adapter.list.bind.holder.callback;

import app.base.view.BaseListener;

public interface Callback2 extends BaseListener {
    void execute();

    void send(String s, String s2);
}
