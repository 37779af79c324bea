package app.core.common.ui.edit.listener;

// What the editor tells its message presenter: a message to show, or an error.
public final class EditorMessages {
    private EditorMessages() {
    }

    public interface Listener {
        void showMessage();

        void showError();
    }
}
