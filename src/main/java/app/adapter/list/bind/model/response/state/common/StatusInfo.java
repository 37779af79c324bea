package app.adapter.list.bind.model.response.state.common;

import org.json.JSONObject;

// The app server's answer to a status request: the status asked about and the answer.
public final class StatusInfo {
    public final long status;
    public final JSONObject data;

    public StatusInfo(long status, JSONObject data) {
        this.status = status;
        this.data = data;
    }
}
