/*
 * Callback that receives an integer code and a Bundle through its single method.
 */
package app.report.core.sdk.callback;

import android.os.Bundle;

public interface BundleResultListener {
    void onResult(int i, Bundle bundle);
}
