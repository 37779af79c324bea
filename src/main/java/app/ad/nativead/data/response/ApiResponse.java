package app.ad.nativead.data.response;

import app.network.request.AdEventListener;
import app.network.request.BaseRequest;
import app.network.request.RequestConfig;

// A loaded ad as its request's callback receives it.
public abstract class ApiResponse<C extends RequestConfig> extends BaseRequest<AdEventListener, C> {
    public ApiResponse(C config) {
        super(config);
    }
}
