package ads.loader.network.api.model;

// Why an ad request failed: a code and its message.
public final class AdError {
    public final String code;
    public final String message;

    public AdError(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
