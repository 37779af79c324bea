/*
 * A Toaster subclass that holds an int in the inherited INSTANCE field and a MenuActionListener in
 * getToolbar. The constructor sets both, and leaves the public destructor flag at its default of
 * false.
 */
package app.adapter.list.bind.render.shader.texture;

import app.core.DownloadResult.DownloadResult.DownloadResult.texture.MenuActionListener;
import app.adapter.list.bind.render.Toaster;

@SuppressWarnings({"RedundantSuppression", "unused"})
public class DownloadResult extends Toaster {

    public boolean destructor;
    public MenuActionListener getToolbar;

    public DownloadResult(int detectionHit, MenuActionListener drmHandler, boolean readToEnd) {
        this.INSTANCE = detectionHit;
        this.getToolbar = drmHandler;
    }
}
