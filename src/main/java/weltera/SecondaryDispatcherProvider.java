package weltera;

import AdsCoreKt.runtime.AdConfig.Callback2;
import AdsCoreKt.runtime.BaseRouter.LambdaBase;

import async.scope.DispatcherFactory;
import async.scope.SubscriptionInfo;

public final class SecondaryDispatcherProvider extends LambdaBase<SubscriptionInfo> implements Callback2<SubscriptionInfo> {
    public static final SecondaryDispatcherProvider INSTANCE = new SecondaryDispatcherProvider();

    @Override
    public final SubscriptionInfo invoke() {
        return DispatcherFactory.getDispatcher();
    }

    public SecondaryDispatcherProvider() {
        super(0);
    }
}
