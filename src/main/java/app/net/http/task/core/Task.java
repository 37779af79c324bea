package app.net.http.task.core;

// A request that can be sent.
public interface Task {
    void execute();
}
