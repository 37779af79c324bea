package weltera;

import app.core.DownloadResult.cache.AbstractCacheBase;
import AdsCoreKt.lang.AdConfig.Callback2;
import AdsCoreKt.lang.BaseRouter.LambdaBase;

public final class ResultCheckFunction extends LambdaBase implements Callback2 {

    public static final ResultCheckFunction INSTANCE = new ResultCheckFunction();

    public ResultCheckFunction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return check();
    }

    public final boolean check() {
        return AbstractCacheBase.isEnabled();
    }
}
