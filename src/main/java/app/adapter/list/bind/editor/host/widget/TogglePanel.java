package app.adapter.list.bind.editor.host.widget;

// An editor panel that is shown or hidden as a whole.
public interface TogglePanel {
    void show();

    void hide();
}
