package weltera;

import android.os.Handler;
import android.os.Looper;

import AdsCoreKt.runtime.AdConfig.Callback2;
import AdsCoreKt.runtime.BaseRouter.LambdaBase;

public final class MainHandlerProvider extends LambdaBase<Handler> implements Callback2<Handler> {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }

    public MainHandlerProvider() {
        super(0);
    }
}
