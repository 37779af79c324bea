package app.adapter.list.bind.model.info;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import app.AppContextHolder;

// The device and app that a request comes from.
public final class ClientInfo {
    public static final ClientInfo INSTANCE = new ClientInfo();

    public static JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("model", Build.MODEL);
            json.put("os", Build.VERSION.SDK_INT);
            json.put("package", AppContextHolder.getContext().getPackageName());
        } catch (JSONException ignored) {
        }
        return json;
    }
}
