/*
 * Receives the result of the 7z extraction started by MenuActionListener.extract, where path is
 * the output directory. Both outcomes first remove the item's key from the shared codes array, so
 * download will accept that item again. Only then does each outcome report to the continuation.
 */
package app.adapter.list.bind.cache.download.resource;

import com.hzy.lib7z.IExtractCallback;

import java.io.File;

import app.adapter.list.bind.StringDecoder;

public final class MenuActionListener$3 implements IExtractCallback {
    public final ResourcePackCallback continuation;
    public final String path;

    public MenuActionListener$3(ResourcePackCallback continuation, String path) {
        this.continuation = continuation;
        this.path = path;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        app.adapter.list.bind.cache.model.image.StringDecoder decoder = this.continuation.getDecoder();
        if (decoder != null) {
            int id = decoder.cachePath();
            MenuActionListener.getKeyPrefix().remove(id);
        }

        this.continuation.keys();
    }

    @Override
    public void onSucceed() {
        app.adapter.list.bind.cache.model.image.StringDecoder decoder = this.continuation.getDecoder();
        if (decoder != null) {
            int id = decoder.cachePath();
            MenuActionListener.getKeyPrefix().remove(id);
        }

        // On success the continuation receives two files, both resolved inside the extraction
        // directory.
        this.continuation.download(new File(this.path,
                StringDecoder.decode("")), new File(this.path,
                StringDecoder.decode("")));
    }
}
