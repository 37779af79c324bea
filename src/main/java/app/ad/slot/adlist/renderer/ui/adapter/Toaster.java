package app.ad.slot.adlist.renderer.ui.adapter;

public interface Toaster {
    void release();
}
