package app.net.http.task;

import app.net.http.task.core.Callback2;
import app.net.http.task.core.Task;

// A request task: builder() starts the request's description, execute() sends it.
public abstract class RequestTask<T> implements Task {
    public abstract Callback2<T> builder();
}
