package app.core.base.common.net;

// A request to the app's server that got no usable answer.
public final class ApiException extends RuntimeException {
    public ApiException(Throwable cause) {
        super(cause);
    }
}
