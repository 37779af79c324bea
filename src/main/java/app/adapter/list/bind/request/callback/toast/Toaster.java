/*
 * Loads a renderer result for a placement, serving a cached copy first when one is fresh and
 * otherwise issuing a network request through the shared loader. request stamps startTime and
 * tries loadCache, then checks connectivity and the URL before loading. The loader's reply comes
 * back through handleResponse, which decrypts and parses the body and maps its result code.
 * Failure paths go through handleResult, which reports the code and, when caching is on, falls
 * back to a non-empty cached list before calling onFailure. The decoder, cache key, placement and
 * cache flag should be set before request, since each step reads those fields.
 */
package app.adapter.list.bind.request.callback.toast;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.network.Continuation;
import app.adapter.list.bind.network.Lambda;
import app.adapter.list.bind.request.callback.bind.Callback2;
import app.adapter.list.bind.request.callback.cache.BindLoader;
import app.adapter.list.bind.request.callback.cache.EventReporter;
import app.adapter.list.bind.request.callback.cache.RendererBeanSpecification;
import app.adapter.list.bind.request.callback.code.ResultCode;
import app.adapter.list.bind.request.callback.ad.RendererBean;
import app.adapter.list.bind.request.callback.ad.listener.BaseCallback;
import app.adapter.list.bind.request.storage.CacheStore;
import core.util.net.NetworkUtils;
import monitor.core.request.RequestMonitor;

public final class Toaster {
    /**
     * Key under which responses are saved to RendererBeanSpecification and read back from
     * CacheStore.
     */
    public String cacheKey;
    public final Context context;
    /**
     * Turns a parsed JSON object into the result's data; when it is null, results carry null data.
     */
    public Callback2 response;
    /**
     * Set at the start of request and read by report to compute elapsed milliseconds.
     */
    public long startTime;
    /**
     * True by default; when false, loadCache is skipped and failures go straight to onFailure with
     * no cache fallback.
     */
    public boolean useCache;
    public String placement;

    /**
     * Handles the loader's reply for the request keyed by cacheKey, and a null reply produces no
     * callback at all. Only a 200 code is parsed, and the key is released in the finally block
     * whichever branch runs, exceptions included.
     */
    public static final void handleResponse(Toaster toaster, BaseCallback<RendererBean.Result> callback, String cacheKey, Lambda.Companion companionVar) {
        if (companionVar != null) {
            try {
                if (companionVar.code != 200) {
                    toaster.handleResult(ResultCode.ERROR, companionVar, callback);
                    return;
                }
                String decrypt = Continuation.decrypt(companionVar.body);
                if (!TextUtils.isEmpty(decrypt)) {
                    JSONObject jSONObject = new JSONObject(decrypt);
                    // Both fields must be present, because getInt and getString throw on an absent
                    // key and that lands in the EXCEPTION branch even though the string value is
                    // discarded.
                    int i = jSONObject.getInt(StringDecoder.decode(""));
                    jSONObject.getString(StringDecoder.decode(""));
                    if (i == ResultCode.SUCCESS.getCode()) {
                        RendererBean.Result result = new RendererBean.Result();
                        result.setCode(i);
                        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
                        // The decrypted text is saved only when a non-empty array is present, so
                        // an empty success does not replace an earlier usable cache entry.
                        if (toaster.useCache && optJSONArray != null && optJSONArray.length() > 0) {
                            RendererBeanSpecification.INSTANCE.save(toaster.getContext(), toaster.cacheKey, decrypt);
                        }
                        Callback2 callback2 = toaster.response;
                        // true marks data decoded from a live response, while cached reads pass
                        // false.
                        result.setData(callback2 == null ? null : callback2.decode(jSONObject, true));
                        callback.onSuccess(result);
                        toaster.report(StringDecoder.decode(""), null);
                    } else if (i == ResultCode.NO_FILL.getCode()) {
                        toaster.handleResult(ResultCode.NO_FILL, null, callback);
                    } else if (i == ResultCode.EMPTY_URL.getCode()) {
                        toaster.handleResult(ResultCode.EMPTY_URL, null, callback);
                    } else {
                        toaster.handleResult(ResultCode.DEFAULT, null, callback);
                    }
                } else {
                    toaster.handleResult(ResultCode.ERROR, null, callback);
                }
            } catch (Exception e) {
                companionVar.exception = e.toString();
                toaster.handleResult(ResultCode.EXCEPTION, companionVar, callback);
            } finally {
                Lambda.getCompanion().release(cacheKey);
            }
        }
    }

    public final Context getContext() {
        return context;
    }

    public final void setResponse(Callback2 callback) {
        response= callback;
    }

    public final void setCacheKey(String str) {
        cacheKey = str;
    }

    public final void setUseCache(boolean z) {
        useCache = z;
    }

    public Toaster(Context context) {
        this.context = context;
        useCache = true;
    }

    /**
     * Logs the placement, an outcome label, the reply's HTTP code and exception text when a reply
     * exists, and the milliseconds since startTime.
     */
    public final void report(String str, Lambda.Companion companionVar) {
        EventReporter reporter = EventReporter.INSTANCE;
        Integer code;
        if (companionVar == null) {
            code = null;
        } else {
            code = Integer.valueOf(companionVar.code);
        }
        reporter.log(placement, str, code, System.currentTimeMillis() - startTime, companionVar == null ? null : companionVar.exception);
    }

    /**
     * Returns true only when a fresh cached entry was delivered through onCacheLoaded, so request
     * then skips the network. A timestamp of 0, a stale timestamp or missing stored text returns
     * false. For example, an entry saved 30 minutes ago gives 1,800,000 ms, within the limit, but
     * one saved 2 hours ago gives 7,200,000 ms and is not fresh.
     */
    public final boolean loadCache(BaseCallback<RendererBean.Result> baseCallback) {
        long lastSpecification = RendererBeanSpecification.INSTANCE.getLastSpecification(context, cacheKey);
        if (lastSpecification <= -1) {
            return false;
        }
        // A cached entry counts as fresh for one hour.
        boolean z2 = lastSpecification > 0 && System.currentTimeMillis() - lastSpecification <= 3600000;
        String cache = CacheStore.getInstance(context).getCache(cacheKey);
        if (cache == null) {
            return false;
        }
        RendererBean.Result result = new RendererBean.Result();
        try {
            JSONObject jSONObject = new JSONObject(cache);
            result.setCode(jSONObject.getInt(StringDecoder.decode("")));
            Callback2 callback = response;
            result.setData(callback == null ? null : callback.decode(jSONObject, false));
        } catch (Exception unused) {
        }
        if (z2) {
            result.setCached(z2);
            baseCallback.onCacheLoaded(result);
        }
        return z2;
    }

    public final void setPlacement(String str) {
        placement = str;
    }

    /**
     * str is the key released after the reply and str2 is the URL. When caching is enabled and the
     * cache is fresh, the network is never contacted.
     */
    public final void request(String str, String str2, BaseCallback<RendererBean.Result> baseCallback) {
        startTime = System.currentTimeMillis();
        if (!useCache || !loadCache(baseCallback)) {
            if (!NetworkUtils.Companion.isAvailable(context)) {
                handleResult(ResultCode.NO_NETWORK, null, baseCallback);
                return;
            }
            if (TextUtils.isEmpty(str2)) {
                handleResult(ResultCode.EMPTY_URL, null, baseCallback);
            } else {
                BindLoader loader = BindLoader.Companion.getInstance();
                RequestMonitor.trackUrl(str2);
                // The loader's reply is passed to handleResponse together with str, the key to
                // release.
                loader.load(str, str2, httpResponse -> handleResponse(this, baseCallback, str, httpResponse), 1);
            }
        }
    }

    /**
     * Reports the failure code, then tries to rescue the request from cache. A non-empty cached
     * list is delivered as a cached success; otherwise onFailure receives the original code. For
     * example, NO_NETWORK with a stored list of three items still yields onSuccess.
     */
    public final void handleResult(ResultCode callback, Lambda.Companion companionVar, BaseCallback<RendererBean.Result> baseCallback) {
        report(String.valueOf(callback.getCode()), companionVar);
        if (!useCache) {
            baseCallback.onFailure(callback);
            return;
        }
        String cache = CacheStore.getInstance(context).getCache(cacheKey);
        RendererBean.Result result = new RendererBean.Result();
        // A missing or malformed cache entry throws here and is swallowed, so the list check below
        // works from whatever data was set before the failure.
        try {
            JSONObject jSONObject = new JSONObject(cache);
            result.setCode(jSONObject.getInt(StringDecoder.decode("")));
            Callback2 response2 = response;
            result.setData(response2 == null ? null : response2.decode(jSONObject, false));
        } catch (Exception unused) {
        }
        if (result.getList() != null) {
            Collection list = result.getList();
            RequestMonitor.trackResults(list);
            if (!list.isEmpty()) {
                result.setCached(true);
                baseCallback.onSuccess(result);
                return;
            }
        }
        baseCallback.onFailure(callback);
    }
}
