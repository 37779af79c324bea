package app.core.common.network.upload;

public interface DownloadListener {
    void onProgress(int progress);

    void onSuccess();

    void onFailed(int code, String message);
}
