package org.lorvaria.ssplib;

import org.json.JSONObject;

// Stand-in for the answer of an ad click-url resolver (its format is not served here): a click
// id and the real download link; it succeeded when a link came back.
public final class GDTClickUrlResponse {
    public final boolean succeeded;
    public final String clickid;
    public final String dstlink;

    private GDTClickUrlResponse(String clickid, String dstlink) {
        this.clickid = clickid;
        this.dstlink = dstlink;
        this.succeeded = !dstlink.isEmpty();
    }

    public static GDTClickUrlResponse fromJsonString(String json) {
        try {
            JSONObject o = new JSONObject(json);
            JSONObject data = o.optJSONObject("data");
            JSONObject source = data != null ? data : o;
            return new GDTClickUrlResponse(source.optString("clickid"), source.optString("dstlink"));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return clickid + " " + dstlink;
    }
}
