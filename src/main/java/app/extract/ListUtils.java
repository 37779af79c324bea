package app.extract;

import java.io.File;

import app.AppContextHolder;
import app.model.core.bus.impl.entry.UseCallback;

// A resource pack and what is known of it on the device: the download (path), the folder it is
// unpacked into (its key), what its manifest names (the content at targetPath, the file to open
// at filePath, label and size), and, for the finish screen, the files copied for it.
public class ListUtils {
    public int id;
    public String name;
    public String url;
    public String filePath;
    public int retryCount;
    public int version;
    public String targetPath;
    public String label;
    public int width;
    public int height;
    public String dataPath;
    private String key;
    private String sourceDir;
    private String originPath;
    private String tempPath;
    private Object callback;

    public final String getKey() {
        return key;
    }

    public final void setPage(String key) {
        this.key = key;
    }

    public final String getPath() {
        return dataPath;
    }

    public final void setPath(String path) {
        dataPath = path;
    }

    public final String getDataPath() {
        return dataPath;
    }

    public final void setDataPath(String path) {
        dataPath = path;
    }

    public final String getExtractPath() {
        return targetPath;
    }

    public final void setTargetPath(String path) {
        filePath = path;
    }

    public final void reset() {
        id = 0;
        name = url = filePath = targetPath = label = dataPath = key = sourceDir = originPath = tempPath = null;
        retryCount = version = width = height = 0;
        callback = null;
    }

    public final String getSourceDir() {
        return sourceDir;
    }

    public final void setSourceDir(String dir) {
        sourceDir = dir;
    }

    public final String getTitle() {
        return originPath;
    }

    public final void setOriginPath(String path) {
        originPath = path;
    }

    public final String getTempPath() {
        return tempPath;
    }

    public final void setTempPath(String path) {
        tempPath = path;
    }

    // The unpacked content, when the pack has one.
    public final String getSavePath() {
        return targetPath;
    }

    public final boolean isReady() {
        return targetPath != null && new File(targetPath).exists();
    }

    public final String getTempDir() {
        return new File(AppContextHolder.getContext().getCacheDir(), "pack_temp").getPath();
    }

    public final Object getCallback() {
        return callback;
    }

    public final UseCallback createCallback(Object callback) {
        this.callback = callback;
        return new UseCallback(this, callback);
    }
}
