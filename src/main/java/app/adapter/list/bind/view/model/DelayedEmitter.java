package app.adapter.list.bind.view.model;

import org.json.JSONObject;

// An item of the app server's page of items since a time (data/flow/DelayedEmitter), as its JSON.
public final class DelayedEmitter {
    public final JSONObject data;

    public DelayedEmitter(JSONObject data) {
        this.data = data;
    }
}
