/*
 * Runs as a suspend body that shifts each item's weight by a small random amount and then sorts
 * the captured list in place, ascending by the new weights. create makes a fresh instance bound to
 * the same list, invoke builds one and runs it at once, and invokeSuspend does all the work in one
 * step without suspending.
 */
package app.adapter.list.bind.renderer;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RendererBean$10 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ArrayList<WeightedItem>>, Object> {
    public int URL_FORMAT;
    public final ArrayList<WeightedItem> capturedList;
    public RendererBean$10(ArrayList<WeightedItem> arrayList,
            Continuation<? super RendererBean$10> continuation) {
        super(2, (Continuation) continuation);
        capturedList = arrayList;
    }
    @Override
    public final Continuation<Unit> create(Object obj,
            Continuation<?> callback) {
        return (Continuation<Unit>) (Continuation) new RendererBean$10(capturedList, (Continuation) callback);
    }

    @Override
    public final Object invoke(CoroutineScope callback, Continuation<? super ArrayList<WeightedItem>> callback2) {
        return ((RendererBean$10) (Object) create(callback, callback2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object intent) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only state 0 is handled; the body never suspends, so any other state falls through to
        // the exception below.
        if (this.URL_FORMAT == 0) {
            ResultKt.throwOnFailure(intent);
            ArrayList<WeightedItem> arrayList = capturedList;
            // A null list is returned as null with no sorting.
            if (arrayList == null) {
                return arrayList;
            }
            // Add a random offset to each weight, then sort ascending by weight.
            for (WeightedItem i : arrayList) {
                int weight = i.getWeight();
                double rnd = Math.random();
                // Above 0.5 the offset is 5*rnd, otherwise 15*rnd, truncated by the cast: rnd 0.6
                // gives 3 and rnd 0.4 gives 6, so offsets run from 0 to 7.
                if (rnd > 0.5) {
                    rnd = 10 * rnd - 5 * rnd;
                } else {
                    rnd = 10 * rnd + 5 * rnd;
                }

                i.setWeight((int) rnd + weight);
            }

            // The sort works in place, so the list returned is the same object that was captured.
            Collections.sort(arrayList, new RendererBean$10$1());
            return arrayList;
        }
        throw new IllegalStateException(app.adapter.list.bind.StringDecoder.text(""));
    }
}
