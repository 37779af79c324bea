package app.data.list.common.entity;

import org.json.JSONObject;

// An entry of a list page of the app server, as its JSON.
public final class ListEntry {
    public final JSONObject data;

    public ListEntry(JSONObject data) {
        this.data = data;
    }
}
