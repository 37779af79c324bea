package app.adapter.list.bind.cache.download.resource;

import java.io.File;

import app.adapter.list.bind.cache.model.image.StringDecoder;
import app.adapter.list.bind.net.loader.DownloadCallback;

// What the one who asks for a resource pack hears: the download's course, then the pack's
// unpacked files, or that unpacking failed.
public interface ResourcePackCallback extends DownloadCallback {
    // The resource being fetched, or null.
    StringDecoder getDecoder();

    // Called when the download starts for this resource.
    void cachePath(StringDecoder decoder);

    // Called with the two files of the unpacked pack.
    void download(File first, File second);

    // Called when the pack could not be unpacked.
    void keys();
}
