/*
 * Runs as the suspend block that MainActivity$1 passes to withContext on the IO dispatcher, and
 * returns whatever Delay.INSTANCE.fetchGroups() produces as the coroutine's result. Each invoke
 * call builds a fresh instance through create and runs invokeSuspend with Unit.
 */
package weltera;

import com.filter.camera.lite.utils.VipGoodsGroup;

import java.util.List;

import app.adapter.list.bind.StringDecoder;
import app.core.DownloadResult.Keys.ShareDialogFragment.Delay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MainActivity$1$1 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Coroutine state label. The body has no suspension point, so it stays 0; any other value
     * means an unexpected resume, which throws below.
     */
    public int currentScreen;

    public MainActivity$1$1(Continuation<? super MainActivity$1$1> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MainActivity$1$1((Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation<? super List<VipGoodsGroup>>) ((Continuation) obj2));
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super List<VipGoodsGroup>> continuation) {
        return ((MainActivity$1$1) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The suspended marker is fetched but not compared against, because nothing in this body
        // can suspend.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.currentScreen != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // Rethrows a failure passed in as the start value before any work is done.
        ResultKt.throwOnFailure($result);
        // The returned list becomes the value of the caller's withContext call.
        return Delay.INSTANCE.fetchGroups();
    }
}
