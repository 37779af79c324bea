package app.ad.slot.adlist.ad.purchase;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// The answer of the payment page that shows an order by code: a paid order completes the purchase, else it fails.
public final class PurchaseResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final IAPCommonApi.IAPCallback callback;
    public final Context context;
    public final AdConfig config;

    public PurchaseResultHandler(IAPCommonApi.IAPCallback callback, Context context, AdConfig config) {
        super(1);
        this.callback = callback;
        this.context = context;
        this.config = config;
    }

    @Override
    public Unit invoke(Boolean paid) {
        if (Boolean.TRUE.equals(paid)) {
            return new PurchaseCompleteHandler(context, false, config.getUrl(), config, callback).invoke("");
        }
        if (callback != null) {
            callback.onResult(IAPResult.fail(context.getString(com.nornevio.llmbzly.R.string.asi)));
        }
        return Unit.INSTANCE;
    }
}
