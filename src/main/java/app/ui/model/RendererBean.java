package app.ui.model;

// The title model of an editor panel: the text its title shows.
public class RendererBean {
    public final String view;

    public RendererBean(String view) {
        this.view = view;
    }
}
