/*
 * View contract that applies an int together with an array of Kotlin lambdas, and can be closed.
 */
package app.adapter.list.bind.holder.callback;

import app.base.view.BaseView;
import kotlin.jvm.internal.Lambda;

public interface WatermarkLayer extends BaseView {
    void apply(int i, Lambda[] lambdas);

    void close();
}
