/*
 * Handles the HTTP result of a load started by NativeAdManager.loadAdBySlot. All state is fixed at
 * construction: the manager, start time, caller callback, request id, material and ad type.
 * onResponse sorts a response into non-200, missing body, empty text, nonzero server code or
 * success, and onError covers transport failures. Failures reach AdCallback.onError plus
 * EventReporter events keyed by requestId and material.getPosition(). On success the material is
 * timestamped, the manager's reportLoadError records it, and a ResponseRunnable is posted to the
 * main thread.
 */
package com.jd.ad.sdk.nativead2;

import android.util.Log;

import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.database.EventReporter;
import com.jd.ad.sdk.device.MainThreadUtil;
import com.jd.ad.sdk.model.AdResponse;
import com.jd.ad.sdk.fetch.AdRequest;
import com.jd.ad.sdk.fetch.HttpResponse;
import com.jd.ad.sdk.material.AdMaterial;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;

import app.adapter.list.bind.StringDecoder;

import android.text.TextUtils;

public class NativeAdResponseCallback implements AdRequest.ResponseCallback {
    public final NativeAdManager owner;
    /**
     * Taken just before enqueue, so response times cover the request round trip only.
     */
    public final long requestStartTime;
    public final AdSdkConfig.AdCallback callback;
    public final String requestId;
    /**
     * Mutated on success through setExpireTime, so this object shares state with whoever else
     * holds the material.
     */
    public final AdMaterial material;
    public final Constants.AdType adType;

    public NativeAdResponseCallback(NativeAdManager owner, long requestStartTime,
                                    AdSdkConfig.AdCallback adCallback, String requestId, AdMaterial material, Constants.AdType adType) {
        this.owner = owner;
        this.requestStartTime = requestStartTime;
        this.callback = adCallback;
        this.requestId = requestId;
        this.material = material;
        this.adType = adType;
    }

    @Override
    public void onResponse(HttpResponse response) {
        // Measured on callback entry, before any body reading or parsing.
        final long requestedTimeMs = (System.currentTimeMillis() - requestStartTime);

        try {
            // Any status other than 200 fails, with the status code as error code. The response
            // text (empty without a body) and the response time are both reported.
            if (response.getStatusCode() != HttpURLConnection.HTTP_OK) {
                callback.onError(response.getStatusCode(), StringDecoder.decode("") + response.getStatusCode());
                String s2 = "";
                if (response.getBody() != null) {
                    s2 = response.getBody().getText();
                }
                String logMsg1 = StringDecoder.decode("") + response.getStatusCode() + StringDecoder.decode("") + s2;
                EventReporter.reportAdStatusWithCode(requestId, EventReporter.TYPE_FEED, response.getStatusCode(),
                        s2, material.getPosition());
                EventReporter.reportAdStatusWithCode(requestId, EventReporter.EVENT_RESPONSE_TIME,
                        response.getStatusCode(), "" + requestedTimeMs, material.getPosition());
                return;
            } else {
                if (response.getBody() == null) {
                    // A 200 status with no body is reported as 20062.
                    callback.onError(20062,
                            StringDecoder.decode(""));
                    EventReporter.reportAdStatusWithCode(requestId, EventReporter.TYPE_FEED, 20062,
                            StringDecoder.decode(""), material.getPosition());
                    return;
                }
                String text = response.getBody().getText();
                if (!TextUtils.isEmpty(text)) {
                    AdResponse adResponse = AdResponse.fromJson(text);
                    // The response time is reported with the server's code before it is checked.
                    EventReporter.reportAdStatusWithCode(requestId, EventReporter.EVENT_RESPONSE_TIME, adResponse.getCode(), "" + requestedTimeMs, material.getPosition());
                    if (adResponse.getCode() != 0) {
                        callback.onError(adResponse.getCode(), adResponse.getMessage());
                        EventReporter.reportAdStatusWithCode(requestId, EventReporter.TYPE_FEED, adResponse.getCode(), adResponse.getMessage(), material.getPosition());
                        return;
                    }
                    // Now is stored through setExpireTime, then the value from getDuration is
                    // subtracted. For example, 2000 and 2600 give 600.
                    material.setExpireTime(System.currentTimeMillis());
                    long requestedTimeMs1 = (material.getExpireTime() - material.getDuration());

                    // The success event, with cacheSize 1, is sent before the main-thread delivery
                    // is posted.
                    owner.reportLoadError(requestId, material.getContent(), adType, material.getPosition(), 1, requestedTimeMs1);

                    // Caller delivery happens in ResponseRunnable, which receives this callback
                    // and the parsed response.
                    MainThreadUtil.runOnMainThread(new ResponseRunnable(this, adResponse));
                    return;
                } else {
                    // A 200 status whose body text is empty is reported as 20063.
                    callback.onError(20063, StringDecoder.decode(""));
                    EventReporter.reportAdStatusWithCode(requestId, EventReporter.TYPE_FEED, 20063, StringDecoder.decode(""), material.getPosition());
                    return;
                }
            }
        } catch (JSONException ex) {
            callback.onError(20065, ex.getMessage());
            String logMsg0 = StringDecoder.decode("") + Log.getStackTraceString(ex);
            // Here the response-time event uses -900 for JSON and IO failures, while the manager's
            // inline callback uses 20065 and 20064.
            EventReporter.reportAdStatusWithCode(requestId, EventReporter.EVENT_RESPONSE_TIME,
                    -900, "" + requestedTimeMs, material.getPosition());
            EventReporter.reportAdStatusWithCode(requestId, EventReporter.TYPE_FEED, 20065, ex.getMessage(), material.getPosition());
        } catch (IOException ex) {
            callback.onError(20064, ex.getMessage());
            String logMsg0 = StringDecoder.decode("") + Log.getStackTraceString(ex);
            EventReporter.reportAdStatusWithCode(requestId, EventReporter.EVENT_RESPONSE_TIME,
                    -900, "" + requestedTimeMs, material.getPosition());
            EventReporter.reportAdStatusWithCode(requestId, EventReporter.TYPE_FEED, 20064, ex.getMessage(), material.getPosition());
        } catch (Exception ex) {
            callback.onError(20056, ex.getMessage());
            String logMsg0 = StringDecoder.decode("") + Log.getStackTraceString(ex);
            EventReporter.reportAdStatusWithCode(requestId, EventReporter.EVENT_RESPONSE_TIME,
                    20056, "" + requestedTimeMs, material.getPosition());
            EventReporter.reportAdStatusWithCode(requestId, EventReporter.TYPE_FEED, 20056, ex.getMessage(), material.getPosition());
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        // Transport failure: the request layer's code and message are passed through, followed by
        // response-time and status events.
        callback.onError(errorCode, message);
        String str1 = StringDecoder.decode("");
        String logMsg1 = str1 + errorCode + StringDecoder.decode("") + message;
        long requestedTimeMs = (System.currentTimeMillis() - requestStartTime);
        EventReporter.reportAdStatusWithCode(requestId, EventReporter.EVENT_RESPONSE_TIME,
                errorCode, "" + requestedTimeMs, material.getPosition());
        EventReporter.reportAdStatusWithCode(requestId, EventReporter.TYPE_FEED, errorCode, message, material.getPosition());
    }

}
