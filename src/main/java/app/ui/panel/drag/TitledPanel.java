/*
 * Adds a settable public title string to BasePanel, nothing else.
 */
package app.ui.panel.drag;

public abstract class TitledPanel<T> extends BasePanel<T> {
    public String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
