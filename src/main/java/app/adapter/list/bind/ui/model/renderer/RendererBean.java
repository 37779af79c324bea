package app.adapter.list.bind.ui.model.renderer;

// One template of a template page, known by its name.
public class RendererBean {
    public final String name;

    public RendererBean(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
