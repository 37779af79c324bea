/*
 * Declares a single back-navigation callback for dialogs to implement.
 */
package app.adapter.list.bind.dialog.app;

public interface BaseDialog {
    public void onBack();

}
