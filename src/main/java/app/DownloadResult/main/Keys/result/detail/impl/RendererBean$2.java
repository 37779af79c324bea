package app.DownloadResult.main.Keys.result.detail.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.DownloadResult.main.Keys.flow.source.listener.Listener;
import app.DownloadResult.main.Keys.model.response.list.entry.LinkItem;
import app.DownloadResult.main.Keys.result.view.DetailView;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.common.model.DownloadResult;
import app.ui.DownloadResult.base.mvp.BaseView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

// The UI step of setLoaded: when the page starts (load TRUE) the list shows its title and placeholder rows; then the
// source's links take the places of the placeholder rows, and the page shows the list again.
public final class RendererBean$2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Boolean load;
    public final RendererBean presenter;
    public final Listener listener;
    public int label;

    public RendererBean$2(Boolean load, RendererBean presenter, Listener listener, Continuation<? super RendererBean$2> completion) {
        super(2, (Continuation) completion);
        this.load = load;
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.jpegQuality(""));
        }
        ResultKt.throwOnFailure(result);
        if (Intrinsics.areEqual(load, Boolean.TRUE)) {
            RendererBean.callInitList(presenter);
        }
        listener.load(links -> {
            ArrayList<DownloadResult> list = RendererBean.getList(presenter);
            for (Iterator<DownloadResult> it = list.iterator(); it.hasNext(); ) {
                if (it.next().getType() == 1794) {
                    it.remove();
                }
            }
            for (LinkItem link : links) {
                list.add(new DownloadResult(1794, link));
            }
            RendererBean.setLastUpdate(presenter, System.currentTimeMillis());
            BaseView view = presenter.getContextHolder();
            if (view instanceof DetailView) {
                ((DetailView) view).extraData(list, false);
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RendererBean$2(load, presenter, listener, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((RendererBean$2) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
