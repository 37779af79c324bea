package app.DownloadResult.main.Keys.result.view;

import app.ui.DownloadResult.base.mvp.BaseView;

// A page that can tell the user a short message.
public interface MessageView extends BaseView {
    void showMessage(String message, boolean shortTime);
}
