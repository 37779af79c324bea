package app.net.http.task.core;

import app.net.http.task.ApiException;

// Turns a response's text into the listener's result; refuses an error answer.
public interface Intent {
    Object convert(boolean cached, String content) throws ApiException;
}
