package app.adapter.list.bind.data.render.model.bean;

// A material that the editor takes in as a layer: its id, the place it is dropped at, and whether its panel
// shows it as selected.
public class RendererBean {
    public final String id;
    public final int offset;
    public boolean selected;

    public RendererBean(String id, int offset) {
        this.id = id;
        this.offset = offset;
    }

    public String getId() {
        return id;
    }

    public int getOffset() {
        return offset;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
