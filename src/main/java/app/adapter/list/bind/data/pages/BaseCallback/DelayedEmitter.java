package app.adapter.list.bind.data.pages.BaseCallback;

import app.adapter.list.bind.ui.BitmapTransitionView;

import AdsCoreKt.PageFetcher;
import kotlin.Unit;
import AdsCoreKt.util.lambda.base.StringDecoder;
import AdsCoreKt.util.Toaster;
import AdsCoreKt.util.callback.BaseCallback;
import kotlin.jvm.functions.Function2;

import reactive.DelayedEmitter.SubscriptionInfo;

public final class DelayedEmitter extends StringDecoder implements Function2<SubscriptionInfo, Toaster<? super BitmapTransitionView<app.adapter.list.bind.view.model.DelayedEmitter>>, Object> {
    public final long $delayMillis;
    public int URL_FORMAT;

    public DelayedEmitter(long j, Toaster<? super DelayedEmitter> toaster) {
        super(2, (Toaster) toaster);
        this.$delayMillis = j;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BaseCallback.pageNodeC();
        // This lambda has no suspension points, so only the initial state is valid.
        if (this.URL_FORMAT != 0) {
            throw new IllegalStateException(app.adapter.list.bind.StringDecoder.fromString(""));
        }
        PageFetcher.titleView(result);
        return app.adapter.list.bind.data.flow.DelayedEmitter.URL_FORMAT(app.adapter.list.bind.data.flow.DelayedEmitter.instance, this.$delayMillis, null, 2, (Object) null);
    }

    @Override
    public final Toaster<Unit> create(Object obj, Toaster<?> toaster) {
        return (Toaster<Unit>) (Toaster) new DelayedEmitter(this.$delayMillis, (Toaster) toaster);
    }

    @Override
    public final Object invoke(SubscriptionInfo subscriptionInfo, Toaster<? super BitmapTransitionView<app.adapter.list.bind.view.model.DelayedEmitter>> toaster) {
        return ((DelayedEmitter) (Object) create(subscriptionInfo, toaster)).invokeSuspend(Unit.INSTANCE);
    }
}
