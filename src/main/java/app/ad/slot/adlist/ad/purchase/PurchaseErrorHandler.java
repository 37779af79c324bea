package app.ad.slot.adlist.ad.purchase;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import app.core.common.toast.Toaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// A payment page that failed: the user is told, and so is the caller.
public final class PurchaseErrorHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final AdConfig config;
    public final String goodsId;
    public final IAPCommonApi.IAPCallback callback;
    public final Context context;

    public PurchaseErrorHandler(AdConfig config, String goodsId, IAPCommonApi.IAPCallback callback, Context context) {
        super(1);
        this.config = config;
        this.goodsId = goodsId;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public Unit invoke(String message) {
        String text = context.getString(com.nornevio.llmbzly.R.string.asi);
        Toaster.show(context, text);
        if (callback != null) {
            callback.onResult(IAPResult.fail(text));
        }
        return Unit.INSTANCE;
    }
}
