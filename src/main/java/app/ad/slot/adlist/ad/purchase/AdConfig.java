package app.ad.slot.adlist.ad.purchase;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;

import app.ad.slot.adlist.util.model.RendererBean;
import app.core.base.page.params.PageParams;
import app.core.slot.ui.base.RendererHolder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

// A purchase of the VIP membership: what is bought (its title and goods), the page that asked for it, when it started
// and the user's session with the order server. Its steps run as PurchaseLambda on the main thread.
public final class AdConfig implements RendererBean {
    private final String title;
    private final String url;
    private final RendererHolder holder;
    private final PageParams params;
    private long timestamp;
    private String session;

    public AdConfig(String title, String url, RendererHolder holder, PageParams params) {
        this.title = title;
        this.url = url;
        this.holder = holder;
        this.params = params;
        this.timestamp = System.currentTimeMillis();
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    public final RendererHolder getHolder() {
        return holder;
    }

    @Override
    public final PageParams getParams() {
        return params;
    }

    public static final void setTimestamp(AdConfig config, long timestamp) {
        config.timestamp = timestamp;
    }

    public static final void setSession(AdConfig config, String session) {
        config.session = session;
    }

    public final Job start(Context context, IAPCommonApi.IAPCallback callback, int type, String goodsId,
            boolean renew, String coupon, boolean checkOrder) {
        return BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new PurchaseLambda(context, callback, this, type, goodsId, renew, coupon, checkOrder, null));
    }
}
