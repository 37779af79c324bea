/*
 * Handles a failed purchase as a one-argument Kotlin function. invoke casts its argument to a
 * String and passes it to handleResult, which first sends a request through AdConfig carrying the
 * renderer bean's URL, the slot id and that string. It then reports a failed IAPResult to the
 * callback, if there is one. Last, it asks the bean's params to render, but only when they are a
 * Renderer.
 */
package app.ad.slot.adlist.util.model;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import app.ad.slot.adlist.util.view.Renderer;
import app.core.base.page.params.PageParams;
import app.adapter.list.bind.StringDecoder;
import app.core.base.util.net.AdConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PurchaseFailureHandler extends Lambda implements Function1 {

    public final RendererBean URL_FORMAT;
    public final String slotId;
    public final IAPCommonApi.IAPCallback iapCallback;

    public PurchaseFailureHandler(RendererBean rendererBean, String str, IAPCommonApi.IAPCallback iAPCallback) {
        // Arity 1 matches Function1, which takes the single result string.
        super(1);
        this.URL_FORMAT = rendererBean;
        this.slotId = str;
        this.iapCallback = iAPCallback;
    }

    @Override
    public Object invoke(Object obj) {
        handleResult((String) obj);
        return Unit.INSTANCE;
    }

    public final void handleResult(String str) {
        // 65208 is the default-argument mask of the Kotlin $default call
        AdConfig.sendRequest$default(StringDecoder.decode(""), URL_FORMAT.getUrl(), StringDecoder.decode(""), null, null, null, slotId, null, str, null, null, null, null, null, null, null, 65208, null);
        IAPCommonApi.IAPCallback iAPCallback = iapCallback;
        // The callback is optional; when it is null, only the request and the rendering step run.
        if (iAPCallback != null) {
            iAPCallback.onResult(IAPResult.fail(StringDecoder.decode("")));
        }
        PageParams params = URL_FORMAT.getParams();
        // Params of any other type, or null, give no Renderer, so nothing is rendered.
        Renderer renderer = params instanceof Renderer ? (Renderer) params : null;
        if (renderer != null) {
            renderer.render();
        }
    }
}
