package app.adapter.list.bind.holder.Layer.BaseCallback.RendererBean;

// One item of an effect list: its kind (1 and 2 carry a badge), how many of it are locked, and its picture.
public class EffectListItem {
    public final int type;
    public final int count;
    public final String url;

    public EffectListItem(int type, int count, String url) {
        this.type = type;
        this.count = count;
        this.url = url;
    }

    public final int getType() {
        return type;
    }

    public final int getCount() {
        return count;
    }

    public final String getUrl() {
        return url;
    }
}
