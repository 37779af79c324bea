/*
 * Loads an ad through a network adapter chosen by name. The request's CACHE_KEY_PREFIX names the
 * adapter class, and NetworkFactory builds it. Only an instance that passes both its own isSupport
 * check and AdSupport.isSupported receives the request. Every failure is reported to errorListener
 * and returns null; success copies source tags onto the request, starts the load, tracks it and
 * returns the adapter.
 */
package ads.loader.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.adapter.list.bind.StringDecoder;
import ads.loader.network.api.base.ApiException;
import ads.loader.network.api.base.NetworkAdRequest;
import ads.loader.network.api.model.AdError;
import ads.loader.network.api.model.AdRequestParams;
import ads.loader.network.config.AdSupport;
import ads.loader.network.stats.Tracker;

@SuppressLint("LongLogTag")
public class NetworkLoader {

    static {
        StringDecoder.jpegQuality("");
    }

    public static BaseCustomNetWork loadAd(@NonNull Context context,
                                           @NonNull NetworkAdRequest toaster,
                                           @NonNull ApiException errorListener) {

        String customNetWorkName = "";
        // The request is null-checked here despite its NonNull annotation, so a null request or
        // missing prefix leaves the name empty.
        if (toaster != null && !TextUtils.isEmpty(toaster.CACHE_KEY_PREFIX)) {
            customNetWorkName = toaster.CACHE_KEY_PREFIX;
        }

        BaseCustomNetWork baseCustomNetWork = null;
        try {

            baseCustomNetWork = NetworkFactory.createInstance(customNetWorkName.trim());
        } catch (Exception e) {
            errorListener.report(new AdError(AdRequestParams.activeTab.CACHE_KEY_PREFIX, AdRequestParams.activeTab.placement), null, false);
            return null;
        }

        try {
            if (baseCustomNetWork == null || !baseCustomNetWork.isSupport() || !AdSupport.isSupported(baseCustomNetWork)) {
                errorListener.report(new AdError(AdRequestParams.activeTab.CACHE_KEY_PREFIX, AdRequestParams.activeTab.placement), null, false);
            } else {
                // Tags are copied onto the request before loadAd, so the adapter and Tracker.track
                // both see them.
                toaster.sourceTag = baseCustomNetWork.getSourceTag();
                toaster.sourceParseTag = baseCustomNetWork.getSourceParseTag();
                baseCustomNetWork.loadAd(context.getApplicationContext(), toaster, errorListener);
                Tracker.track(toaster);
                return baseCustomNetWork;
            }
        } catch (Exception e) {
            errorListener.report(new AdError(AdRequestParams.activeTab.CACHE_KEY_PREFIX, AdRequestParams.activeTab.placement), null, false);
        }
        return null;
    }
}
