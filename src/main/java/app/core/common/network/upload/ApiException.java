package app.core.common.network.upload;

// A failed request to the app's server: the server's code (or a negative local code) and its message.
public final class ApiException extends RuntimeException {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(String message) {
        this(-1, message);
    }
}
