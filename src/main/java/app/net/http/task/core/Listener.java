package app.net.http.task.core;

// Told, on the main thread, when a request starts, succeeds or fails, and when it is over.
public interface Listener {
    void onStart();

    void onSuccess(Object result);

    void onError(int code, String message);

    void onFinish();
}
