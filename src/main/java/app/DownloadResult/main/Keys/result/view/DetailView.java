package app.DownloadResult.main.Keys.result.view;

import java.util.List;

import app.adapter.list.bind.common.model.DownloadResult;
import app.ui.DownloadResult.base.mvp.BaseView;

// The result-detail page as its presenter sees it.
public interface DetailView extends BaseView {
    void extraData(List<DownloadResult> list, boolean more);

    void closeAll();

    void refreshAll();

    void finish();

    void openUrl(String url);

    void navigateToPage();

    void reloadList();

    void applyTemplate();

    void showHint(boolean shown);

    void dismiss();
}
