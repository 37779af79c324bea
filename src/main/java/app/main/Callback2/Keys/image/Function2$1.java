package app.main.Callback2.Keys.image;

import bolts.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tasks.TaskContinuation;

public final class Function2$1<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final Function1<String, Unit> listener;

    public Function2$1(Function1<? super String, Unit> listener) {
        this.listener = (Function1<String, Unit>) listener;
    }

    @Override
    public final Void onComplete(Task<String> task) {
        Function1<String, Unit> listener = this.listener;
        if (listener != null) {
            listener.invoke(task.getResult());
        }
        return null;
    }
}
