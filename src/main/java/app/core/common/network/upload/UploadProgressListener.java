package app.core.common.network.upload;

public interface UploadProgressListener {
    void onProgress(String filePath, long current, long total);
}
