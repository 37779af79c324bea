/*
 * Adapts a ResultCallback for ApiResponse<RequestConfig> to two Kotlin functions: onSuccess passes
 * the response to successHandler and onFailure calls failureHandler, with no other state or
 * checks.
 */
package ad.nativead.wrapper;

import app.network.request.ResultCallback;
import app.ad.nativead.data.response.ApiResponse;
import app.network.request.RequestConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FailureForwarder implements ResultCallback<ApiResponse<RequestConfig>> {
    public final Function1<ApiResponse<RequestConfig>, Unit> successHandler;
    public final Function0<Unit> failureHandler;

    public FailureForwarder(Function1<? super ApiResponse<RequestConfig>, Unit> successHandler, Function0<Unit> failureHandler) {
        // The raw cast narrows the wildcard type so the field can be invoked with an ApiResponse;
        // generics are erased, so nothing is checked at runtime.
        this.successHandler = (Function1<ApiResponse<RequestConfig>, Unit>) (Function1) successHandler;
        this.failureHandler = failureHandler;
    }

    @Override // app.network.request.ResultCallback
    public void onFailure() {
        this.failureHandler.invoke();
    }

    @Override // app.network.request.ResultCallback
    public void onSuccess(ApiResponse<RequestConfig> response) {
        this.successHandler.invoke(response);
    }
}
