package app.report.core.sdk.callback;

import android.os.Bundle;

public interface Toaster {
    void onResult(int i, Bundle bundle);
}
