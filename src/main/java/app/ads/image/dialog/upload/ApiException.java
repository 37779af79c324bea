package app.ads.image.dialog.upload;

// A request to the image server that failed: the HTTP status (or -1 when no answer came or it was given up) and why.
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
