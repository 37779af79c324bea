package app.core.slot.common.exception;

// A refusal of the order server, with its code (10035: the session has ended; 10031: the goods are sold out).
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
