/*
 * Coroutine body that TemplateBarView's loader runs on the IO dispatcher. It asks
 * TemplateRepository for the templates of the view's current selected id and returns the
 * ApiResponse unchanged. The body never suspends by itself, so it has only the initial state.
 * create builds a fresh instance for each invoke, so every run starts at label 0.
 */
package weltera;

import app.adapter.list.bind.StringDecoder;
import app.core.base.common.data.model.entity.renderer.TemplateBarItem;
import app.core.base.common.net.ApiResponse;
import app.core.base.common.repository.template.remote.TemplateRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadTemplatesTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ApiResponse<TemplateBarItem>>, Object> {
    public int label;
    /**
     * The selected id is read from the view when the body runs, not when the task is built.
     */
    public final TemplateBarView templateBarView;

    public LoadTemplatesTask(TemplateBarView templateBarView, Continuation<? super LoadTemplatesTask> continuation) {
        super(2, (Continuation) continuation);
        this.templateBarView = templateBarView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new LoadTemplatesTask(this.templateBarView, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ApiResponse<TemplateBarItem>> continuation) {
        return ((LoadTemplatesTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // State 0 is the only state; a resumed instance in any other state is rejected.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(obj);
        // Mask 14 (binary 1110) tells the default-arguments helper to use the declared defaults
        // for the second to fourth parameters, so only the selected id is taken from this call.
        return TemplateRepository.getTemplates$default(TemplateRepository.INSTANCE,
                TemplateBarView.getSelectedId(this.templateBarView), 0L, 0, false, 14, null);
    }

}
