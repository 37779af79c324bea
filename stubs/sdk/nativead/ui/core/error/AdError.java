// Ad network SDK (stand-in): why a native-ad load failed, its message.
package sdk.nativead.ui.core.error;

public final class AdError {
    public final String INSTANCE;

    public AdError(String message) {
        INSTANCE = message;
    }

    @Override
    public String toString() {
        return INSTANCE;
    }
}
