/*
 * View contract with a single decode action that takes no input and returns nothing.
 */
package app.adapter.list.bind.holder.callback;

import app.base.view.BaseView;

public interface StringDecoder extends BaseView {
    void decode();
}
