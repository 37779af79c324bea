/*
 * A single-method contract for objects that can be asked to refresh.
 */
package app.ads.image.dialog.fragment;

public interface Refreshable {
    void refresh();
}
