package app.content.list.bind.list;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

// An element entry of the element page, read from its JSON; its tag, and the page's time.
public final class ElementData {
    public final JSONObject data;
    public final long keyTag;
    public long timestamp;

    public ElementData(JSONObject data) {
        this.data = data;
        this.keyTag = data.optLong(StringDecoder.doInject(""));
    }

    public long getKeyTag() {
        return keyTag;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
