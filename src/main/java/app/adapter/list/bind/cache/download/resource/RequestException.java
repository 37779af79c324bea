package app.adapter.list.bind.cache.download.resource;

// A request to the server that brought no usable answer.
public final class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
