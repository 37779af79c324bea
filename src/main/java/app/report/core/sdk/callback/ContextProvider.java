/*
 * Supplies an Android Context to callers that hold only this abstraction.
 */
package app.report.core.sdk.callback;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
