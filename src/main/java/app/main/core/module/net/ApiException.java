package app.main.core.module.net;

// A server's answer that is not a success: its code (e.g. 41104, the download is not ready yet).
public class ApiException extends Exception {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
