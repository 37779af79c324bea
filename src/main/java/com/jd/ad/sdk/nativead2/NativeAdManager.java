/*
 * Loads native ads over HTTP for two kinds of caller and reports each stage through EventReporter.
 * Both load methods read the SDK config, pick a request URL for the slot, and fail with no-fill
 * code 20007 when none is found. Otherwise they build a POST body and configure a secondary
 * request, using the config's getStartTime value as both timeouts. They then enqueue a response
 * callback, report the load start and only then execute. loadAdBySlot hands responses to
 * NativeAdResponseCallback, which calls back into reportLoadError here; loadAdByPlacement handles
 * them inline and builds a typed ad object. Any exception during setup is reported with code
 * 20067.
 */
package com.jd.ad.sdk.nativead2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.config.SdkConfigHolder;
import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.core.an.JadNativeAdCallback;
import com.jd.ad.sdk.database.EventReporter;
import com.jd.ad.sdk.device.AppContext;
import com.jd.ad.sdk.device.JsonUtils;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.device.MainThreadUtil;
import com.jd.ad.sdk.model.AdData;
import com.jd.ad.sdk.model.AdResponse;
import com.jd.ad.sdk.fetch.AdRequest;
import com.jd.ad.sdk.fetch.ByteArrayBody;
import com.jd.ad.sdk.fetch.HttpResponse;
import com.jd.ad.sdk.fetch.RequestParams;
import com.jd.ad.sdk.material.AdMaterial;
import com.jd.ad.sdk.model.JadNativeSlot;
import com.jd.ad.sdk.model.error.JadErrorBuilder;
import com.jd.ad.sdk.nativead.BannerNativeAd;
import com.jd.ad.sdk.nativead.FeedNativeAd;
import com.jd.ad.sdk.nativead.InteractionNativeAd;
import com.jd.ad.sdk.nativead.SplashNativeAd;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class NativeAdManager implements AdSdkConfig {

    /**
     * Holder-class idiom: the JVM creates instance on the first access to SingletonHolder, once,
     * under class-initialization locking, so no explicit synchronization is needed.
     */
    public static class SingletonHolder {
        public static NativeAdManager instance = new NativeAdManager();
    }

    public static NativeAdManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Results go to an AdCallback. The response itself is handled by NativeAdResponseCallback,
     * which shares this manager's reporting methods.
     */
    @Override
    public void loadAdBySlot(final Context context, @NonNull final AdMaterial slotInfo,
                             @NonNull final AdCallback callback, Constants.AdType adType) {

        // Computed before the try so the catch block can still report with it. It is an empty
        // string when slotInfo is null.
        String cachedClickUrl = (slotInfo != null ? slotInfo.getUrl() : "");
        try {
            String logMsg00 = StringDecoder.decode("") + slotInfo;
            final AdData sdkConfig = getSdkConfig();
            // An empty result means the config has no endpoint for this content. It is treated as
            // no fill rather than as an exception.
            String picUrl = RequestParams.pickConfigValue(sdkConfig, slotInfo.getContent());
            String logMsg0 = StringDecoder.decode("") + picUrl;
            if (TextUtils.isEmpty(picUrl)) {
                // The caller is told first. The event then carries JSON from buildExtraJson
                // (content plus ad-type ordinal), and the return skips the network request
                // entirely.
                callback.onError(getNoFillErrorCode(), StringDecoder.decode(""));
                EventReporter.reportAdStatus(cachedClickUrl, EventReporter.EVENT_ERROR, getNoFillErrorCode(),
                        buildExtraJson(slotInfo.getContent(), adType));
                return;
            }

            final byte[] bodyBytes = RequestParams.buildAdRequest(context.getApplicationContext(), slotInfo, cachedClickUrl);
            final ByteArrayBody postBody = new ByteArrayBody(bodyBytes);
            com.jd.ad.sdk.fetch.NetworkOptions networkOptions =
                    com.jd.ad.sdk.device.RequestParamsFactory.createParams();

            final long requestStartTime = System.currentTimeMillis();

            com.jd.ad.sdk.fetch.AdRequest.AdResponse adRequest
                    = com.jd.ad.sdk.fetch.RequestFactory.fetchSecondary();
            adRequest.setUrl(picUrl);
            adRequest.setBody(postBody);
            adRequest.setOptions(networkOptions);
            // The same config value serves as connect and read timeout. The cast to int truncates
            // the long.
            adRequest.setConnectTimeout((int) sdkConfig.getStartTime());
            adRequest.setReadTimeout((int) sdkConfig.getStartTime());
            {
                // The start time is captured here, so the callback's response-time figure covers
                // only the request round trip, not body building.
                NativeAdResponseCallback nativeAdResponseCallback = new NativeAdResponseCallback(this, requestStartTime, callback, cachedClickUrl, slotInfo, adType);
                AdRequest.AdResponse tempAdRequest
                        = adRequest.enqueue(nativeAdResponseCallback);
                // Elapsed time since the value held by slotInfo.getDuration(). For example, 1000
                // there and 1250 now gives 250.
                long mRequestedTimeMs = (System.currentTimeMillis() - slotInfo.getDuration());
                // This path passes 1 as cacheSize, where loadAdByPlacement passes 2.
                reportLoadResult(cachedClickUrl, slotInfo.getContent(), slotInfo.getExtra(),
                        slotInfo.getPosition(), (int) slotInfo.getHeight(), (int) slotInfo.getWidth(), 1, mRequestedTimeMs);
                // Execution starts only after the callback is attached and the load-start event
                // has been reported.
                tempAdRequest.execute();
            }
        } catch (final Exception ex) {
            // This path reports under TYPE_FEED, whereas the no-fill branch uses EVENT_ERROR.
            callback.onError(getUnknownErrorCode(), ex.getMessage());
            String logMsg0 = StringDecoder.decode("") + Log.getStackTraceString(ex);
            EventReporter.reportAdStatus(cachedClickUrl, EventReporter.TYPE_FEED, getUnknownErrorCode(), ex.getMessage());
        }

    }

    /**
     * Results go to a JadNativeAdCallback, and the response is parsed inline into a Banner,
     * Splash, Interaction or Feed ad chosen by adType.
     */
    @Override
    public void loadAdByPlacement(final Context context, @NonNull final JadNativeSlot slot,
                                  @NonNull final JadNativeAdCallback nativeAdCallback, final String requestId, final Constants.AdType adType) {
        try {
            String logMsg00 = StringDecoder.decode("") + slot;
            // Unlike loadAdBySlot, a null context is tolerated by falling back to the application
            // from AppContext.
            final Context applicationContext = (context != null ? context.getApplicationContext() : AppContext.getApplication());
            AdData adData = getSdkConfig();
            String picUrl = RequestParams.pickConfigValue(adData, slot.getPlacementId());
            if (TextUtils.isEmpty(picUrl)) {
                nativeAdCallback.nativeAdDidFail(null,
                        JadErrorBuilder.buildError(getNoFillErrorCode(), StringDecoder.decode("")));
                EventReporter.reportAdStatus(requestId, EventReporter.EVENT_ERROR, getNoFillErrorCode(),
                        buildExtraJson(slot.getPlacementId(), adType));
                return;
            }

            // Kept final so the inline callback can log the request body when the server rejects
            // it.
            final byte[] bodyBytes = RequestParams.buildNativeAdRequest(applicationContext, slot, requestId);
            final long requestStartTime = System.currentTimeMillis();

            final ByteArrayBody postBody = new ByteArrayBody(bodyBytes);
            com.jd.ad.sdk.fetch.NetworkOptions networkOptions =
                    com.jd.ad.sdk.device.RequestParamsFactory.createParams();
            AdRequest.AdResponse adRequest
                    = com.jd.ad.sdk.fetch.RequestFactory.fetchSecondary();
            // Each branch ends in nativeAdDidFail or a posted nativeAdDidLoad. Events are keyed by
            // requestId and slot.getSen().
            AdRequest.ResponseCallback responseCallback = new AdRequest.ResponseCallback() {
                @Override
                public void onResponse(HttpResponse response) {
                    // Measured on callback entry, so it excludes parsing time.
                    final long requestedTimeMs = (System.currentTimeMillis() - requestStartTime);
                    try {
                        // For a non-200 status, the status code is both the error code and the
                        // message suffix. The request body is logged, the response text is
                        // reported (empty when there is no body), and a response-time event
                        // follows.
                        if (response.getStatusCode() != HttpURLConnection.HTTP_OK) {
                            nativeAdCallback.nativeAdDidFail(null,
                                    JadErrorBuilder.buildError(response.getStatusCode(), StringDecoder.decode("") + response.getStatusCode()));
                            if (bodyBytes != null) {
                                final String message = new String(bodyBytes);
                                String logMsg0 = StringDecoder.decode("") + picUrl + StringDecoder.decode("") + message + StringDecoder.decode("");
                                Logger.error(logMsg0);
                            }
                            String s2 = "";
                            if (response.getBody() != null) {
                                s2 = response.getBody().getText();
                            }
                            String logMsg1 = StringDecoder.decode("") + response.getStatusCode() + StringDecoder.decode("") + s2;

                            EventReporter.reportAdStatusWithCode(requestId, EventReporter.TYPE_FEED, response.getStatusCode(), s2, slot.getSen());
                            EventReporter.reportAdStatusWithCode(requestId, EventReporter.EVENT_RESPONSE_TIME,
                                    response.getStatusCode(), "" + requestedTimeMs, slot.getSen());
                            return;
                        } else {
                            // A 200 status with no body is reported as 20062.
                            if (response.getBody() == null) {
                                nativeAdCallback.nativeAdDidFail(null,
                                        JadErrorBuilder.buildError(20062, StringDecoder.decode("")));
                                EventReporter.reportAdStatusWithCode(requestId, EventReporter.TYPE_FEED,
                                        20062, StringDecoder.decode(""), slot.getSen());
                                return;
                            }
                            String text = response.getBody().getText();
                            if (!TextUtils.isEmpty(text)) {
                                // A JSONException anywhere in this try is reported as 20065, an
                                // IOException as 20064, and anything else as 20056, each with a
                                // response-time event.
                                AdResponse adResponse = AdResponse.fromJson(text);
                                // The response time is reported with the server's code before that
                                // code is checked, so failures and successes both get one.
                                EventReporter.reportAdStatusWithCode(requestId, EventReporter.EVENT_RESPONSE_TIME, adResponse.getCode(), "" + requestedTimeMs, slot.getSen());
                                // A nonzero server code is a server-side failure. Its code and
                                // message are forwarded unchanged.
                                if (adResponse.getCode() != 0) {
                                    nativeAdCallback.nativeAdDidFail(null, JadErrorBuilder.buildError(adResponse.getCode(), adResponse.getMessage()));
                                    if (bodyBytes != null) {
                                        final String message = new String(bodyBytes);
                                        String logMsg0 = StringDecoder.decode("") + picUrl + StringDecoder.decode("") + message + StringDecoder.decode("");
                                        Logger.error(logMsg0);
                                    }
                                    EventReporter.reportAdStatusWithCode(requestId, EventReporter.TYPE_FEED, adResponse.getCode(), adResponse.getMessage(), slot.getSen());
                                    return;
                                }
                                // Ordinals 1, 2, 4 and 5 map to Banner, Splash, Interaction and
                                // Feed. Any other ordinal yields null, which is still passed to
                                // nativeAdDidLoad.
                                int adTypePos = adType.ordinal();
                                final JadNativeAd mDisplayableAd = adTypePos == 1 ? new BannerNativeAd(adResponse, slot, requestId) :
                                        adTypePos == 2 ? new SplashNativeAd(adResponse, slot, requestId) :
                                                adTypePos == 4 ? new InteractionNativeAd(adResponse, slot, requestId) :
                                                        adTypePos == 5 ? new FeedNativeAd(adResponse, slot, requestId) :
                                                                null;
                                // Delivery is posted to the main thread. The reporting below
                                // continues on the callback thread without waiting for it.
                                MainThreadUtil.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        nativeAdCallback.nativeAdDidLoad(mDisplayableAd);
                                    }
                                });
                                // The success time is stamped on the slot, and load duration is
                                // measured from slot.getLoadTime(). For example, 5000 and 5800
                                // give 800.
                                slot.setLoadSucTime(System.currentTimeMillis());
                                long requestedTimeMs1 = (slot.getLoadSucTime() - slot.getLoadTime());

                                // The success event goes through reportLoadError with cacheSize 2.
                                reportLoadError(requestId, slot.getPlacementId(), adType, slot.getSen(), 2, requestedTimeMs1);
                                return;
                            } else {
                                // A 200 status whose body text is empty is reported as 20063.
                                nativeAdCallback.nativeAdDidFail(null,
                                        JadErrorBuilder.buildError(20063, StringDecoder.decode("")));
                                EventReporter.reportAdStatusWithCode(requestId, EventReporter.TYPE_FEED, 20063,
                                        StringDecoder.decode(""), slot.getSen());
                                return;
                            }

                        }
                    } catch (JSONException ex) {
                        nativeAdCallback.nativeAdDidFail(null,
                                JadErrorBuilder.buildError(20065, ex.getMessage()));
                        String logMsg0 = StringDecoder.decode("") + Log.getStackTraceString(ex);
                        EventReporter.reportAdStatusWithCode(requestId, EventReporter.TYPE_FEED, 20065, ex.getMessage(), slot.getSen());
                        EventReporter.reportAdStatusWithCode(requestId, EventReporter.EVENT_RESPONSE_TIME,
                                20065, "" + requestedTimeMs, slot.getSen());
                    } catch (IOException ex) {
                        nativeAdCallback.nativeAdDidFail(null,
                                JadErrorBuilder.buildError(20064, ex.getMessage()));
                        String logMsg0 = StringDecoder.decode("") + Log.getStackTraceString(ex);
                        EventReporter.reportAdStatusWithCode(requestId, EventReporter.TYPE_FEED, 20064, ex.getMessage(), slot.getSen());
                        EventReporter.reportAdStatusWithCode(requestId, EventReporter.EVENT_RESPONSE_TIME,
                                20064, "" + requestedTimeMs, slot.getSen());
                    } catch (Exception ex) {
                        nativeAdCallback.nativeAdDidFail(null, JadErrorBuilder.buildError(20056, ex.getMessage()));
                        String logMsg0 = StringDecoder.decode("") + Log.getStackTraceString(ex);
                        EventReporter.reportAdStatusWithCode(requestId, EventReporter.TYPE_FEED, 20056, ex.getMessage(), slot.getSen());
                        EventReporter.reportAdStatusWithCode(requestId, EventReporter.EVENT_RESPONSE_TIME,
                                20056, "" + requestedTimeMs, slot.getSen());
                    }

                }

                @Override
                public void onError(int errorCode, String message) {
                    // Transport-level failure: the error code from the request layer is passed
                    // through unchanged, and the elapsed time since requestStartTime is reported.
                    nativeAdCallback.nativeAdDidFail(null, JadErrorBuilder.buildError(errorCode, message));
                    String str1 = StringDecoder.decode("");
                    String logMsg1 = str1 + errorCode + StringDecoder.decode("") + message;
                    long requestedTimeMs = (System.currentTimeMillis() - requestStartTime);
                    EventReporter.reportAdStatusWithCode(requestId, EventReporter.EVENT_RESPONSE_TIME,
                            errorCode, "" + requestedTimeMs, slot.getSen());
                    EventReporter.reportAdStatusWithCode(requestId, EventReporter.TYPE_FEED, errorCode, message, slot.getSen());
                }
            };

            adRequest.setUrl(picUrl);
            adRequest.setBody(postBody);
            adRequest.setOptions(networkOptions);
            adRequest.setConnectTimeout((int) adData.getStartTime());
            adRequest.setReadTimeout((int) adData.getStartTime());

            AdRequest.AdResponse mNativeRequest = adRequest.enqueue(responseCallback);
            // The start event takes its ad type from slot.getAdType() via Constants.toAdType,
            // while the success event uses the adType parameter.
            long mRequestedTimeMs = (System.currentTimeMillis() - slot.getLoadTime());
            reportLoadResult(requestId, slot.getPlacementId(), Constants.toAdType(slot.getAdType()),
                    slot.getSen(), (int) slot.getHeight(), (int) slot.getWidth(), 2, mRequestedTimeMs);
            mNativeRequest.execute();
        } catch (Exception ex) {
            // Covers failures before the request runs, such as building the body. Failures after
            // enqueueing arrive in the callback instead.
            nativeAdCallback.nativeAdDidFail(null,
                    JadErrorBuilder.buildError(getUnknownErrorCode(), ex.getMessage()));
            String logMsg0 = StringDecoder.decode("") + Log.getStackTraceString(ex);
            EventReporter.reportAdStatus(requestId, EventReporter.TYPE_FEED, getUnknownErrorCode(), ex.getMessage());
        }
    }

    private AdData getSdkConfig() {
        return SdkConfigHolder.getAdData();
    }

    /**
     * Builds the extra JSON attached to no-fill events. The ad type is stored as its enum ordinal,
     * not its name.
     */
    public String buildExtraJson(String url, Constants.AdType adType) {
        JSONObject noFillRequestJson = new JSONObject();
        JsonUtils.putJsonValue(noFillRequestJson, StringDecoder.decode(""), url);
        Integer nonfillIndex = adType.ordinal();
        JsonUtils.putJsonValue(noFillRequestJson, StringDecoder.decode(""), nonfillIndex);
        return noFillRequestJson.toString();
    }

    /**
     * Adds a layout type resolved from ad type, content, width and height before forwarding to
     * reportAdEventTimed. Note the resolver takes width before height.
     */
    public void reportLoadResult(String eventId, String content, Constants.AdType extra, int position,
                                 int reqHeight, int reqWidth, int cacheSize, long requestedTimeMs) {
        EventReporter.reportAdEventTimed(eventId, content, Constants.AdSlotInfo.DEFAULT, extra,
                position, reqHeight, reqWidth, AdLayoutResolver.getAdLayoutType(extra, content, reqWidth, reqHeight), cacheSize, requestedTimeMs);
    }

    /**
     * Despite its name, both load paths call this on success. It forwards to reportAdEventCounted
     * with a trailing 0.
     */
    public void reportLoadError(String eventId, String content, Constants.AdType extra, int position, int cacheSize,
                                long requestedTimeMs) {
        EventReporter.reportAdEventCounted(eventId, content, Constants.AdSlotInfo.DEFAULT, extra, position, cacheSize, requestedTimeMs, 0);
    }

    /**
     * Always reports under EVENT_ERROR with the fixed value -700. The resolver receives errorMsg,
     * layoutType and position in the content, width and height argument slots.
     */
    public void reportFailure(String eventId, int exitCode, String errorMsg, Constants.AdType adType,
                              int position, int layoutType) {
        EventReporter.reportAdResult(eventId, EventReporter.EVENT_ERROR, -700,
                exitCode, errorMsg, Constants.AdSlotInfo.DEFAULT, adType, position, layoutType, AdLayoutResolver.getAdLayoutType(adType, errorMsg, layoutType, position));
    }

    /**
     * Code used when setup throws before a response exists.
     */
    private int getUnknownErrorCode() {
        return 20067;
    }

    /**
     * Code used when pickConfigValue finds no URL for the slot.
     */
    private int getNoFillErrorCode() {
        return 20007;
    }
}
