package app.ad.slot.adlist.ad.purchase;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import app.ad.slot.adlist.ad.dialog.RendererBean;
import app.core.base.vip.VipManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// A paid order makes the user a VIP member; the purchase page closes and the caller hears of the order.
public final class PurchaseCompleteHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final Context context;
    public final boolean checkOrder;
    public final String goodsId;
    public final AdConfig config;
    public final IAPCommonApi.IAPCallback callback;

    public PurchaseCompleteHandler(Context context, boolean checkOrder, String goodsId, AdConfig config,
            IAPCommonApi.IAPCallback callback) {
        super(1);
        this.context = context;
        this.checkOrder = checkOrder;
        this.goodsId = goodsId;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public Unit invoke(String order) {
        VipManager.INSTANCE.setVip(true);
        if (config.getHolder() instanceof RendererBean) {
            ((RendererBean) config.getHolder()).dismiss();
        }
        if (callback != null) {
            callback.onResult(IAPResult.success(order));
        }
        return Unit.INSTANCE;
    }
}
