package org.lorvaria.ssplib;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zeus.network.ZeusNetworkLayer;

// Stand-in for the SSP ad library's offer request (its ad server is not served here): the
// server's address is a setting, the system property "ssp.server.url", that points it at this
// machine.
public final class SspRequest implements ZeusNetworkLayer.Request {
    public static final String SERVER_URL_PROPERTY = "ssp.server.url";
    private final String body;

    public SspRequest(Context context, String packageName, String placementId) {
        JSONObject o = new JSONObject();
        try {
            o.put("placementId", placementId);
            o.put("packageName", packageName != null ? packageName : context.getPackageName());
        } catch (JSONException ignored) {
        }
        body = o.toString();
    }

    @Override
    public String getUrl() {
        return System.getProperty(SERVER_URL_PROPERTY, "http://localhost:8080/ssp/offer");
    }

    @Override
    public String getBody() {
        return body;
    }
}
