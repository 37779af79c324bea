package weltera;

import app.main.ui.base.preview.AbstractCacheBase;

import AdsCoreKt.runtime.AdConfig.Callback2;
import AdsCoreKt.runtime.BaseRouter.LambdaBase;

public final class StateHolderFactory extends LambdaBase<AbstractCacheBase> implements Callback2<AbstractCacheBase> {
    public static final StateHolderFactory INSTANCE = new StateHolderFactory();

    @Override
    public final AbstractCacheBase invoke() {
        return new AbstractCacheBase();
    }

    public StateHolderFactory() {
        super(0);
    }
}
