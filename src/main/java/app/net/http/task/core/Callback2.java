package app.net.http.task.core;

import java.util.ArrayList;
import java.util.List;

// A request's description (address, method: 34 GET, 17 POST, body, hooks, converter, listener);
// build() gives back the task that sends it.
public abstract class Callback2<T> {
    public final Task host;
    public String url;
    public int method = 34;
    public T body;
    public List<Hook> hooks = new ArrayList<>();
    public Intent converter;
    public Listener listener;

    public Callback2(Task host) {
        this.host = host;
    }

    public abstract Task build();

    public abstract Callback2<T> url(String url);

    public abstract Callback2<T> converter(Intent intent);

    public abstract Callback2<T> body(Object body);

    public abstract Callback2<T> listener(Listener listener);

    public abstract Callback2<T> method(int method);

    public abstract Callback2<T> hook(Hook hook);
}
