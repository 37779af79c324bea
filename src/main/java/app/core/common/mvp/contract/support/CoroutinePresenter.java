package app.core.common.mvp.contract.support;

import app.core.common.mvp.contract.BaseView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// The presenter base: it keeps its screen, runs its jobs on the main thread (launchJob) or off it
// (launchTask) while attached, and cancels them on release.
public class CoroutinePresenter {
    private BaseView callback;
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public void attach(BaseView view) {
        callback = view;
    }

    public final BaseView getCallback() {
        return callback;
    }

    public final void launchJob(Function2 block) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public final void launchTask(Function2 block) {
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    }

    public void release() {
        callback = null;
        CoroutineScopeKt.cancel(scope, null);
    }
}
