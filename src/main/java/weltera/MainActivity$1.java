/*
 * Drives the coroutine started by MainActivity.loadVipGoods as a two-state machine. On the first
 * call (state 0) it hands a new MainActivity$1$1 to withContext on Dispatchers.IO. If that call
 * suspends, the marker is returned and the runtime later calls invokeSuspend again with the
 * block's outcome, which takes case 1. In both paths the fetched list is discarded, and the
 * coroutine ends with Unit.
 */
package weltera;

import app.adapter.list.bind.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

// Loads the VIP goods groups on the IO dispatcher; failures are only printed.
public final class MainActivity$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * State label: 0 before the IO call starts and 1 once withContext has been entered. Any other
     * value is rejected in the default branch.
     */
    public int currentScreen;

    public MainActivity$1(Continuation<? super MainActivity$1> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MainActivity$1((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((MainActivity$1) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Exception e;
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.currentScreen) {
            case 0:
                ResultKt.throwOnFailure($result);
                try {
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    CoroutineDispatcher io = Dispatchers.getIO();
                    MainActivity$1$1 block = new MainActivity$1$1(null);
                    // Set before calling withContext so that a later resume lands in case 1 and
                    // does not restart the fetch.
                    this.currentScreen = 1;
                    // If withContext finishes without suspending, control falls to the break and
                    // returns Unit at once, without keeping the result.
                    if (BuildersKt.withContext(io, block, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } catch (Exception e2) {
                    // A failure thrown synchronously by withContext or the fetch is printed and
                    // swallowed, so the launched coroutine still completes normally.
                    e = e2;
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    // On resume, a failure from the IO block arrives wrapped in the result. It is
                    // rethrown here so the catch can print it.
                    ResultKt.throwOnFailure($result);
                } catch (Exception e3) {
                    e = e3;
                    e.printStackTrace();
                }
                break;
            default:
                // Reached only if the state label holds a value other than 0 or 1.
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}
