package app.net.http.task.core;

import okhttp3.Request;
import okhttp3.Response;

// Sees a request before it goes (and may give another one in its place) and its response after.
public interface Hook {
    Object apply(Request request);

    void handle(Response response);
}
