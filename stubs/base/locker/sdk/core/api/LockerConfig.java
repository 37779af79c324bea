package base.locker.sdk.core.api;

import android.os.Bundle;

// Stand-in for the locker/login SDK's configuration type (the SDK is not served): what the app
// tells it.
public interface LockerConfig {
    String getAppId();

    String getChannelId();

    String getHost();

    String getPreviewPath();

    Bundle getBundle();

    int[] getSizes();

    String getToken();

    String getExtra();

    boolean isEnabled();
}
