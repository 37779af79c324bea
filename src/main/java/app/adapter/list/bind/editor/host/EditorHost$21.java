package app.adapter.list.bind.editor.host;

// The editor's panel listener whose node ($21$1) runs once its renderer is ready: it keeps the renderer,
// the panel it shows in and the state (0 shown, 1 hidden) the panel is to take.
public class EditorHost$21 {
    public final EditorHost host;
    public Object renderer;
    public Object panel;
    public int state;

    public EditorHost$21(EditorHost host) {
        this.host = host;
    }

    public static Object getRenderer(EditorHost$21 listener) {
        return listener.renderer;
    }

    public static Object getPanel(EditorHost$21 listener) {
        return listener.panel;
    }

    public static int getState(EditorHost$21 listener) {
        return listener.state;
    }
}
