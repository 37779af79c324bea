package app.main.download.Keys.model;

import org.json.JSONObject;

// An entry of a download screen answer list, as its JSON.
public final class Payload {
    public final JSONObject data;

    public Payload(JSONObject data) {
        this.data = data;
    }
}
