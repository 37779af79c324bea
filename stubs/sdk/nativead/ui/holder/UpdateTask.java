// Ad network SDK (stand-in): loads one native ad for an ad unit. No network is reached here, so a
// load fills no ad and its listener is told the failure.
package sdk.nativead.ui.holder;

import android.content.Context;

import sdk.nativead.ui.core.error.AdError;
import sdk.nativead.ui.listener.AdLoadListener;

public final class UpdateTask {
    public final String unitId;
    public final String adKey;
    public final RequestBuilder2 request;
    private AdLoadListener listener;

    public UpdateTask(Context context, String unitId, String adKey, RequestBuilder2 request) {
        this.unitId = unitId;
        this.adKey = adKey;
        this.request = request;
    }

    public void setRequestBuilder(AdLoadListener listener) {
        this.listener = listener;
    }

    public void CHARSET_NAME() {
        if (listener != null) {
            listener.INSTANCE(new AdError("no fill: " + unitId));
        }
    }
}
