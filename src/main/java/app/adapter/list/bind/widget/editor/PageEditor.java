/*
 * Connects a page editor to its EditorHost as a cache base. In update, the prepared AutoSaveTask
 * goes to the host when PendingCallbacks.adView reports the key as loaded. Otherwise the host URL
 * loads at once with the stored toaster. The URL_FORMAT field holds the toaster that load, close,
 * setToaster and rebuild share. AutoSaveTask reads it and clears it later.
 */
package app.adapter.list.bind.widget.editor;

import app.core.sdk.ad.api.callback.PendingCallbacks;
import app.adapter.list.bind.widget.media.AbstractCacheBase;
import app.adapter.list.bind.widget.media.Layer;
import app.adapter.list.bind.widget.editor.toast.Toaster;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.ui.watermark.WatermarkLayer;

public class PageEditor implements AbstractCacheBase{

    public final EditorHost host;
    public  PendingCallbacks.Node autoSaveTask;

    public Toaster URL_FORMAT;

    public PageEditor(EditorHost host) {
        this.host = host;
        // The task is built once per editor, so each update that takes the loaded path attaches
        // the same instance.
        autoSaveTask = new app.adapter.list.bind.widget.editor.AutoSaveTask(this);
    }


    public static void resetToaster(PageEditor editor) {
        editor.clearToaster();
    }

    public static Toaster getToaster(PageEditor editor) {
        return editor.URL_FORMAT;
    }


    @Override
    public void close() {
        EditorHost.getLoader(host).flush(EditorHost.getCacheKey(host), false);
        EditorHost.refreshPage(host);
        EditorHost.getEditView(host).setEditMode(0);
        clearToaster();
    }

    public final void clearToaster(){
        URL_FORMAT =null;
    }

    @Override
    public void update() {


        if (PendingCallbacks.adView.isLoaded(String.valueOf(22013))) {



            EditorHost.setStatus(host, String.valueOf(22013));
            EditorHost.setContent(host, StringDecoder.decode(""));
            EditorHost.attachToaster(host,autoSaveTask);

        } else {
            EditorHost.getLoader(host).load(
                    EditorHost.getUrl(host),
                    EditorHost.getCacheKey(host),
                    URL_FORMAT
            );
            EditorHost.hideLoading(host);
            EditorHost.refreshPage(host);
            EditorHost.getEditView(host).setEditMode(0);
            // Cleared after the load, so a later update with no setToaster call in between passes
            // null.
            clearToaster();
        }





    }




    @Override
    public Toaster currentToaster() {
        WatermarkLayer sticker = EditorHost.getEditView(host).getHandingLayer();
        // A new Toaster is returned when the edit view has no handing layer.
        return sticker != null ? sticker.getConfig().TEMPLATE_KEY : new Toaster();
    }

    @Override
    public void setToaster(Toaster toaster) {
        URL_FORMAT = toaster;
        EditorHost.getLoader(host).isCachedBind(toaster, EditorHost.getCacheKey(host));
    }

    @Override
    public void rebuild() {
        EditorHost.getStorage(host).remove(EditorHost.getCacheKey(host));
        EditorHost.getLoader(host).save(EditorHost.getEditView(host), EditorHost.getStorage(host));
        Toaster currentToaster = currentToaster();
        // Either branch below overwrites this value, storing the result of copy() when a toaster
        // exists and a new Toaster otherwise.
        URL_FORMAT = currentToaster;
        if (currentToaster != null) {
            URL_FORMAT = currentToaster.copy();
        } else {
            URL_FORMAT = new Toaster();
        }
    }

    @Override
    public void attach() {
        Layer.register(this);
    }


}
