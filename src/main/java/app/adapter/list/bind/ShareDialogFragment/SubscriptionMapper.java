package app.adapter.list.bind.ShareDialogFragment;

public final class SubscriptionMapper extends AdsCoreKt.ads.BaseRouter.LambdaBase<SubscriptionInfo> implements AdsCoreKt.ads.AdConfig.ExtractListener<Object, SubscriptionInfo> {
    public static final SubscriptionMapper INSTANCE = new SubscriptionMapper();

    public SubscriptionMapper() {
        super(1);
    }

    @Override
    public final SubscriptionInfo invoke(Object it) {
        return Delay.toSubscriptionInfo(Delay.INSTANCE, it);
    }
}
