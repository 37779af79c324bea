package app.main.download.Keys.data.remote.slot.bean;

import org.json.JSONObject;

// The slot data of a download screen answer, as its JSON.
public final class SlotData {
    public final JSONObject data;

    public SlotData(JSONObject data) {
        this.data = data;
    }
}
