/*
 * A coroutine body that, when started, returns ItemMapper's suspend result for
 * MapperConfig.DEFAULT, typed by invoke as a map from strings to PageData lists. Calling invoke
 * builds a fresh instance through create and runs invokeSuspend with Unit, so no state carries
 * over between calls.
 */
package app.archive.extract;

import java.util.List;
import java.util.Map;

import app.adapter.list.bind.StringDecoder;
import app.core.common.support.data.model.archive.PageData;
import app.internal.callback.util.shared.ext.mapper.ItemMapper;
import app.internal.callback.util.shared.ext.mapper.MapperConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ArchiveMapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int URL_FORMAT;

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only state 0 is handled; a failed result passed in is rethrown before any mapping work
        // starts.
        if (this.URL_FORMAT == 0) {
            ResultKt.throwOnFailure($result);
            return ItemMapper.INSTANCE.asSuspend(MapperConfig.DEFAULT);
        }
        // Any other URL_FORMAT value means the body was resumed in a state it never enters, so it
        // fails with an IllegalStateException whose message comes from StringDecoder.
        throw new IllegalStateException(StringDecoder.INSTANCE(""));
    }

    public ArchiveMapContinuation(Continuation<? super ArchiveMapContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The passed value is ignored because this body captures nothing.
        return (Continuation<Unit>) (Continuation) new ArchiveMapContinuation((Continuation) continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((CoroutineScope) p1, (Continuation) p2);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Map<String, ? extends List<PageData>>> continuation) {
        // The cast is needed because create is declared to return a plain Continuation.
        return ((ArchiveMapContinuation) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
