package com.jd.ad.sdk.app;

import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.device.AppContext;
import com.jd.ad.sdk.fetch.AdRequest;
import com.jd.ad.sdk.fetch.ByteArrayBody;
import com.jd.ad.sdk.fetch.RequestParams;

// Stand-in for the JD ad SDK's config fetch (its server is not served here): the signed base
// request is posted to the config server, whose address is the setting "jad.server.url".
public final class AdFetcher {
    public static final String SERVER_URL_PROPERTY = "jad.server.url";

    private AdFetcher() {
    }

    public static void fetch(AdRequest.ResponseCallback callback, String requestId) {
        byte[] body = RequestParams.buildBaseRequest(AppContext.getApplication(), JadYunSdk.getAppId());
        if (body == null) {
            callback.onFailure(-1, "no request");
            return;
        }
        AdRequest.getInstance().getResponse(AdRequest.AdRequestConfig.secondary)
                .setUrl(System.getProperty(SERVER_URL_PROPERTY, "http://localhost:8080/jad/config"))
                .setBody(new ByteArrayBody(body))
                .setCallback(callback)
                .execute();
    }
}
