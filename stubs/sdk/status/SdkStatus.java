package sdk.status;

import android.content.Context;

// Stand-in for the login SDK's state: the SDK is never started here, so it is never ready.
public final class SdkStatus {
    public static final SdkStatus INSTANCE = new SdkStatus();

    private SdkStatus() {
    }

    public final boolean isReady(Context context) {
        return false;
    }
}
