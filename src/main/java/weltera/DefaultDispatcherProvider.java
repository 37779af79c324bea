package weltera;

import AdsCoreKt.runtime.AdConfig.Callback2;
import AdsCoreKt.runtime.BaseRouter.LambdaBase;

import async.scope.DispatcherFactory;
import async.scope.SubscriptionInfo;

public final class DefaultDispatcherProvider extends LambdaBase<SubscriptionInfo> implements Callback2<SubscriptionInfo> {
    public static final DefaultDispatcherProvider INSTANCE = new DefaultDispatcherProvider();

    @Override
    public final SubscriptionInfo invoke() {
        return DispatcherFactory.getDispatcher();
    }

    public DefaultDispatcherProvider() {
        super(0);
    }
}
