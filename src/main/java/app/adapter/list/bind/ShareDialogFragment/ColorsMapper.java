package app.adapter.list.bind.ShareDialogFragment;

public final class ColorsMapper extends AdsCoreKt.ads.BaseRouter.LambdaBase<Colors> implements AdsCoreKt.ads.AdConfig.ExtractListener<Object, Colors> {
    public static final ColorsMapper INSTANCE = new ColorsMapper();

    public ColorsMapper() {
        super(1);
    }

    @Override
    public final Colors invoke(Object it) {
        return Delay.toColors(Delay.INSTANCE, it);
    }
}
