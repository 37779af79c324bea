package app.DownloadResult.main.Keys.result.detail;

import app.data.remote.entity.config.ResourceIds;

// What the result-detail page asks of its presenter.
public interface RendererContract {
    void onStart();

    void bind(String text, String path, ResourceIds config);

    void onItemSelected(String path);

    void openPage();

    void onAction();

    void startDownload();

    void refreshList();

    void showToast();
}
