package app.adapter.list.bind.editor.host.view;

// A material panel that shows its materials again when asked (after one was selected).
public interface RefreshablePanel {
    void refresh();
}
