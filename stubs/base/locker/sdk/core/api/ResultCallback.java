package base.locker.sdk.core.api;

import android.os.Bundle;

// Stand-in for the locker/login SDK's start callback (the SDK is not served).
public interface ResultCallback {
    void onResult(int resultCode, Bundle params);
}
