package app.ui.DownloadResult.base.mvp.Keys;

import app.common.core.ui.Toaster.Presenter;
import app.ui.DownloadResult.base.mvp.BaseView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Base of the presenters: the page it works for, and its work on the main thread, which stops
 * when the presenter is released.
 */
public abstract class ScopedPresenter implements Presenter {
    public BaseView view;
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Override
    public void attachView(Object view) {
        this.view = (BaseView) view;
    }

    @Override
    public void detachView() {
        release();
    }

    public BaseView getContextHolder() {
        return view;
    }

    public Job launch(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    // The UI step: the block runs on the main thread.
    public Job runOnUi(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, block);
    }

    public void release() {
        view = null;
        CoroutineScopeKt.cancel(scope, null);
    }
}
