/*
 * Runs a coroutine that waits one second and then asks the WallpaperRepository singleton to render
 * the stored URL, repeating while the scope stays active. The label and scope fields keep its
 * resume point across suspensions. A null result leads to another round. Non-empty content
 * dismisses the activity's loading state, hands the result to the listener, cancels the scope's
 * job and logs the elapsed time. Empty content dismisses loading, runs onDone and cancels. create
 * builds a fresh instance bound to a scope, and invoke starts it.
 */
package weltera;

import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;
import app.main.core.module.net.ApiException;
import app.main.core.module.wallpaper.WallpaperRepository;
import app.main.core.module.wallpaper.WallpaperResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;

/**
 * The URL, activity and both callbacks are final so every instance made by create shares them,
 * while scope and label are per-instance resume state.
 */
public final class LoadPageContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    /**
     * Set to the scope given to create, and rewritten before each suspension so the resumed call
     * can read it back.
     */
    public Object scope;
    /**
     * Resume point: 0 on a fresh start, 1 after the delay, 2 after render.
     */
    public int label;
    public final String val$url;
    public final ImagePreviewActivity2 val$activity;
    public final Function1<WallpaperResult, Unit> val$listener;
    public final Function0<Unit> val$onDone;

    // Polls once a second while the scope is active; error code 41104 also starts another round.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Sentinel that a suspending call returns when it really suspended; returning it upward
        // gives control back to the dispatcher.
        Object pageNodeC = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        CoroutineScope coroutineScope2 = null;
        Object obj2 = null;
        ApiException apiException = null;
        CoroutineScope coroutineScope4 = null;
        CoroutineScope coroutineScope3 = null;
        // The local i then drives the loop below: 0 checks the scope and delays, 1 renders, 2
        // handles the result, 3 handles an ApiException.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // Only 1 and 2 are ever stored in label besides the initial 0, so any other
                    // value is rejected.
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                coroutineScope2 = (CoroutineScope) this.scope;
                try {
                    // lets the checked ApiException be caught around Kotlin calls
                    if (false) {
                        throw (ApiException) null;
                    }
                    // On resume after render, obj carries the result, and throwOnFailure rethrows
                    // a stored failure so an ApiException reaches the catch below.
                    ResultKt.throwOnFailure(obj);
                    obj2 = obj;
                    i = 2;
                } catch (ApiException e) {
                    apiException = e;
                    coroutineScope4 = coroutineScope2;
                    i = 3;
                }
            } else {
                coroutineScope3 = (CoroutineScope) this.scope;
                // After the delay there is nothing to read from obj except a possible failure, so
                // control goes straight to rendering.
                ResultKt.throwOnFailure(obj);
                i = 1;
            }
        } else {
            ResultKt.throwOnFailure(obj);
            coroutineScope4 = (CoroutineScope) this.scope;
            i = 0;
        }
        while (true) {
            switch (i) {
            case 0:
                // Once the scope is cancelled, including by the cancel calls below, the loop
                // breaks and returns.
                if (CoroutineScopeKt.isActive(coroutineScope4)) {
                    this.scope = coroutineScope4;
                    this.label = 1;
                    // If delay suspends, label 1 is already stored, so a later resume enters
                    // through the label-1 branch above.
                    if (DelayKt.delay(1000L, this) == pageNodeC) {
                        return pageNodeC;
                    }
                    coroutineScope3 = coroutineScope4;
                    i = 1;
                    continue;
                }
                break;
            case 1:
                try {
                    if (false) {
                        throw (ApiException) null;
                    }
                    WallpaperRepository rendererBean = WallpaperRepository.Companion.getInstance();
                    String str2 = this.val$url;
                    // Scope and label are saved first so that a resume after suspension rebuilds
                    // coroutineScope2 from the scope field.
                    this.scope = coroutineScope3;
                    this.label = 2;
                    obj2 = rendererBean.render(str2, this);
                    // If render finished without suspending, its result is handled at once in
                    // state 2.
                    if (obj2 == pageNodeC) {
                        return pageNodeC;
                    }
                    coroutineScope2 = coroutineScope3;
                    i = 2;
                    continue;
                } catch (ApiException e) {
                    apiException = e;
                    coroutineScope4 = coroutineScope3;
                    i = 3;
                    continue;
                }
            case 2:
                try {
                    if (false) {
                        throw (ApiException) null;
                    }
                    WallpaperResult mediaItem2 = (WallpaperResult) obj2;
                    // Null means nothing is ready yet, so another delay-and-render round follows.
                    if (mediaItem2 == null) {
                        coroutineScope4 = coroutineScope2;
                        i = 0;
                        continue;
                    }
                    if (mediaItem2.getContent().length() > 0) {
                        ImagePreviewActivity2.access$dismissLoading(this.val$activity);
                        this.val$listener.invoke(mediaItem2);
                        // Cancels the job in this scope's context so no further work runs there;
                        // break then leaves the loop.
                        JobKt.cancel(coroutineScope2.getCoroutineContext(), (java.util.concurrent.CancellationException) null);
                        // Milliseconds since the activity's recorded download start, for example
                        // 12,500 minus 10,000 gives 2,500, which is logged boxed.
                        long elapsed = System.currentTimeMillis() - this.val$activity.getDownloadStartTime();
                        BaseCallback.logEvent$default(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, Boxing.boxLong(elapsed), null, null, null, null, null, 4026, null);
                        break;
                    }
                    // With empty content, onDone runs instead of the listener.
                    ImagePreviewActivity2.access$dismissLoading(this.val$activity);
                    this.val$onDone.invoke();
                    JobKt.cancel(coroutineScope2.getCoroutineContext(), (java.util.concurrent.CancellationException) null);
                    break;
                } catch (ApiException e) {
                    apiException = e;
                    coroutineScope4 = coroutineScope2;
                    i = 3;
                    continue;
                }
            default: {
                // Going back to state 0 fires no callbacks, and polling goes on only while the
                // scope is still active.
                if (apiException.getCode() == 41104) {
                    i = 0;
                    continue;
                }
                // Any other code ends polling without cancelling the scope, and here onDone runs
                // before loading is dismissed.
                this.val$onDone.invoke();
                ImagePreviewActivity2.access$dismissLoading(this.val$activity);
                long elapsed = System.currentTimeMillis() - this.val$activity.getDownloadStartTime();
                // The code is logged as its decimal string, for example 500 becomes "500".
                String code = String.valueOf(apiException.getCode());
                BaseCallback.logEvent$default(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, Boxing.boxLong(elapsed), null, null, null, null, code, 1978, null);
                break;
            }
            }
            // Every path that breaks out of the switch returns this same string as the coroutine's
            // result.
            return StringDecoder.decode("");
        }
    }

    public LoadPageContinuation(String str, ImagePreviewActivity2 imagePreviewActivity2, Function1<? super WallpaperResult, Unit> extractListener, Function0<Unit> callback2, Continuation<? super LoadPageContinuation> continuation) {
        // Arity 2 matches invoke's scope and continuation parameters, and the completion
        // continuation is passed up so the result reaches the caller.
        super(2, (Continuation) continuation);
        this.val$url = str;
        this.val$activity = imagePreviewActivity2;
        this.val$listener = (Function1<WallpaperResult, Unit>) extractListener;
        this.val$onDone = callback2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per start keeps the label and scope of an earlier run out of this one.
        LoadPageContinuation loadPageContinuation = new LoadPageContinuation(this.val$url, this.val$activity, this.val$listener, this.val$onDone, (Continuation) continuation);
        loadPageContinuation.scope = obj;
        return (Continuation<Unit>) (Continuation) loadPageContinuation;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        // Starts at label 0 with Unit as the resume value, which throwOnFailure lets through.
        return ((LoadPageContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
