package app.ui.dialog;

// What an editor panel opens and closes: the sheet it stands for.
public interface BaseDialog {
    void show();

    void close();
}
