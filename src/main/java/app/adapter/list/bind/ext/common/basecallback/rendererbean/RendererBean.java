package app.adapter.list.bind.ext.common.basecallback.rendererbean;

// A model of the editor: its id, its name and its kind.
public class RendererBean {
    public final String id;
    public final String name;
    public final WatermarkLayer kind;

    public RendererBean(String id, String name, WatermarkLayer kind) {
        this.id = id;
        this.name = name;
        this.kind = kind;
    }
}
