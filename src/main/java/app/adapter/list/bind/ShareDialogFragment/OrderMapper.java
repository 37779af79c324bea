package app.adapter.list.bind.ShareDialogFragment;

import app.adapter.list.bind.data.Result;
import com.filter.camera.lite.utils.VipOrder;

public final class OrderMapper extends AdsCoreKt.ads.BaseRouter.LambdaBase<Result<VipOrder>> implements AdsCoreKt.ads.AdConfig.ExtractListener<Object, Result<VipOrder>> {
    public static final OrderMapper INSTANCE = new OrderMapper();

    public OrderMapper() {
        super(1);
    }

    @Override
    public final Result<VipOrder> invoke(Object it) {
        return Delay.URL_FORMAT(Delay.INSTANCE, it);
    }
}
