/*
 * Polls RendererBean.checkReady until it reports ready, waiting 2000 ms between checks when the
 * shared listUtils flag is set and 1000 ms otherwise, and clearing that flag after each wait. Once
 * ready, it sets PollingState done and runs AdListPollerWorker with the listener on the main
 * dispatcher. URL_FORMAT records where to resume after a suspension, and CACHE_KEY_PREFIX holds
 * the scope across the delay. If the scope stops being active first, it returns without notifying.
 */
package app.ad.slot.adlist.loader.poll;

import app.common.core.state.PollingState;
import app.adapter.list.bind.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class AdListPoller extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    /**
     * Holds the coroutine scope while the delay is suspended, and is cleared before the
     * main-dispatcher step.
     */
    public Object CACHE_KEY_PREFIX;
    /**
     * Resume point: 0 means not started, 1 means after a delay, and 2 means after the
     * main-dispatcher call.
     */
    public int URL_FORMAT;
    public final Function1<Boolean, Unit> extractListener;
    public final Ref.BooleanRef listUtils;
    public final RendererBean rendererBean;

    public AdListPoller(Ref.BooleanRef adsType, RendererBean indexPageConfig, Function1<? super Boolean, Unit> adListResponse, Continuation<? super AdListPoller> extractListRequest) {
        super(2, (Continuation) extractListRequest);
        this.listUtils = adsType;
        this.rendererBean = indexPageConfig;
        this.extractListener = (Function1<Boolean, Unit>) adListResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance that shares the same flag, bean and listener, with the given
        // scope stored for the first run.
        AdListPoller poller = new AdListPoller(this.listUtils, this.rendererBean, this.extractListener, (Continuation<? super AdListPoller>) continuation);
        poller.CACHE_KEY_PREFIX = obj;
        return (Continuation<Unit>) (Continuation) poller;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super String> continuation) {
        // Each call starts a new instance from state 0 rather than reusing this one.
        return ((AdListPoller) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.URL_FORMAT;
        // Poll while the scope is active until checkReady succeeds, then notify on the main dispatcher.
        ready: {
            CoroutineScope scope;
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        // Any other resume point is invalid.
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    // Resumed after the main-dispatcher call, so only a failure is left to
                    // surface.
                    ResultKt.throwOnFailure(obj);
                    return StringDecoder.decode("");
                }
                scope = (CoroutineScope) this.CACHE_KEY_PREFIX;
                ResultKt.throwOnFailure(obj);
                // Clearing the flag means every later wait in the loop lasts 1000 ms.
                this.listUtils.element = false;
                if (RendererBean.checkReady(this.rendererBean, null, 1, null)) {
                    break ready;
                }
            } else {
                ResultKt.throwOnFailure(obj);
                scope = (CoroutineScope) this.CACHE_KEY_PREFIX;
            }
            do {
                if (!CoroutineScopeKt.isActive(scope)) {
                    return StringDecoder.decode("");
                }
                // If the flag is true on the first pass, the wait is 2000 ms, and each wait after
                // that is 1000 ms.
                long j = this.listUtils.element ? 2000L : 1000L;
                // The scope and resume point are saved before suspending, so that a resume lands
                // in the state 1 branch.
                this.CACHE_KEY_PREFIX = scope;
                this.URL_FORMAT = 1;
                if (DelayKt.delay(j, this) == suspended) {
                    return suspended;
                }
                this.listUtils.element = false;
            } while (!RendererBean.checkReady(this.rendererBean, null, 1, null));
        }
        // The done flag is set before the switch to the main dispatcher, so it is already visible
        // when the worker runs.
        PollingState.INSTANCE.setDone(true);
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        AdListPollerWorker worker = new AdListPollerWorker(this.extractListener, null);
        // Drops the scope reference, since it is not needed after state 2.
        this.CACHE_KEY_PREFIX = null;
        this.URL_FORMAT = 2;
        if (BuildersKt.withContext(mainDispatcher, worker, this) == suspended) {
            return suspended;
        }
        return StringDecoder.decode("");
    }
}
