/*
 * Adapts a ResultCallback for SplashAdResult to two Kotlin functions, forwarding each outcome to
 * the matching handler supplied at construction.
 */
package ad.nativead.wrapper;

import app.network.request.ResultCallback;
import app.ad.nativead.data.splash.SplashAdResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultForwarder implements ResultCallback<SplashAdResult> {
    public final Function1<SplashAdResult, Unit> successHandler;
    public final Function0<Unit> failureHandler;

    public ResultForwarder(Function1<? super SplashAdResult, Unit> successHandler, Function0<Unit> failureHandler) {
        // Unchecked cast from the wildcard type; it is erased at runtime, so no type check happens
        // here.
        this.successHandler = (Function1<SplashAdResult, Unit>) successHandler;
        this.failureHandler = failureHandler;
    }

    @Override // app.network.request.ResultCallback
    public void onFailure() {
        // Failure carries no details, so the handler takes no arguments.
        this.failureHandler.invoke();
    }

    @Override // app.network.request.ResultCallback
    public void onSuccess(SplashAdResult result) {
        this.successHandler.invoke(result);
    }
}
