package app.adapter.list.bind.render.layer.adconfig.renderer;

import org.json.JSONObject;

// A record entry of the element page: its data, its kind and name, and the key of its page.
public final class RendererBean {
    public final JSONObject data;
    public final int type;
    public final String name;
    public String key;

    public RendererBean(JSONObject data, int type, String name) {
        this.data = data;
        this.type = type;
        this.name = name;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
