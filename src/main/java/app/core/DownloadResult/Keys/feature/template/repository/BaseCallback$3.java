package app.core.DownloadResult.Keys.feature.template.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BaseCallback$3 extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final BaseCallback$3 INSTANCE = new BaseCallback$3();

    public BaseCallback$3() {
        super(1);
    }

    @Override
    public final Unit invoke(Object result) {
        BaseCallback.access$saveIntValue(BaseCallback.INSTANCE, result);
        return Unit.INSTANCE;
    }
}
