package base.locker.sdk.core.api;

import android.content.Context;

// Stand-in for the locker/login SDK's result hook (the SDK is not served): a server's result code
// and the text or page that comes with it.
public interface WatermarkLayer {
    void onResult(Context context, int result, String unlockWeb);
}
