/*
 * Contract for view holders that HeaderFooterAdapter releases on detach or recycle.
 */
package app.ad.slot.adlist.renderer.ui.adapter;

public interface ReleasableHolder {
    void release();
}
