package app.feature.common.ui.template.view;

import java.util.List;

import app.feature.common.ui.bean.feed.FeedItem;

// The template feed page as its presenter sees it.
public interface RendererBean {
    void showProgress();

    void hideProgress();

    void onDataLoaded(Boolean state, String message);

    void showErrorView(String message);

    void onListLoaded(List<FeedItem> list, boolean append);

    void onPageChanged(int index);

    void updateTitle(String title);

    void showConfirmDialog(String message);

    void showDetailDialog(String key);

    void onToastError(String message);

    void onCancel();

    void onFailure();

    void onCloseRequested(boolean b);

    void onFinishWithError();

    void showErrorLoading();

    void hideToastView();

    void showToastView();

    void onBackNavigate();

    void onStatusUpdated(Boolean state, String message);
}
