// Ad network SDK (stand-in): why an ad was not loaded or shown.
package sdk.core.ui.loader.result;

public final class AdError {
    public final String code;
    public final String message;

    public AdError(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
