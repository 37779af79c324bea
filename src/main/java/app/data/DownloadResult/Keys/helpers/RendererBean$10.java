package app.data.DownloadResult.Keys.helpers;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Keeps, of the given items, those that the loaded pages still hold (by id).
public final class RendererBean$10 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ArrayList<FilterItem>>, Object> {
    private final ArrayList<FilterItem> oldItems;
    private int label;

    public RendererBean$10(ArrayList<FilterItem> oldItems, Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
        this.oldItems = oldItems;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        RendererBean model = RendererBean.TEMPLATE_KEY.getInstance();
        ArrayList<FilterItem> kept = new ArrayList<>();
        for (FilterItem item : oldItems) {
            for (WatermarkLayer group : model.getList()) {
                for (Toaster page : model.getPageList(group.getId())) {
                    for (FilterItem current : page.getItems()) {
                        if (current.getId() == item.getId() && !kept.contains(current)) {
                            kept.add(current);
                        }
                    }
                }
            }
        }
        return kept;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RendererBean$10(oldItems, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super ArrayList<FilterItem>> completion) {
        return ((RendererBean$10) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
