package app.ui.DownloadResult.base.mvp;

import android.content.Context;

// A page as its presenter sees it: where it runs, and its loading cover.
public interface BaseView {
    Context getContext();

    void showLoading();

    void hideLoading();
}
