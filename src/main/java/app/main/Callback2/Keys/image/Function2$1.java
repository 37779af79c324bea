/*
 * Bolts continuation that passes a finished task's string result to an optional listener;
 * Function2.startLoad schedules it on the UI thread executor.
 */
package app.main.Callback2.Keys.image;

import bolts.Continuation;
import bolts.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Function2$1<TTaskResult, TContinuationResult> implements Continuation<String, Void> {
    public final Function1<String, Unit> listener;

    public Function2$1(Function1<? super String, Unit> listener) {
        this.listener = (Function1<String, Unit>) listener;
    }

    @Override
    public final Void then(Task<String> task) {
        Function1<String, Unit> listener = this.listener;
        // A null listener is allowed, and the result is then dropped.
        if (listener != null) {
            listener.invoke(task.getResult());
        }
        return null;
    }
}
