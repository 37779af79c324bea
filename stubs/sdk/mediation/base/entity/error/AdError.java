package sdk.mediation.base.entity.error;

// Stand-in (ad mediation SDK): why an ad did not load, a code and a message.
public final class AdError {
    private final String code;
    private final String message;

    public AdError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public final String getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }
}
