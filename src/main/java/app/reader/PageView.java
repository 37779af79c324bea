package app.reader;

import java.util.List;

import app.core.common.mvp.contract.BaseView;
import app.extract.ListUtils;

// The screen of the resource packs: the list, each pack's download progress, and its outcome.
public interface PageView extends BaseView {
    void showToast(String message);

    void onPagesLoaded(List<ListUtils> pages);

    void onProgressUpdate(ListUtils page, int percent);

    void onRetry();

    void onLoaded(ListUtils page);

    void onSaved(ListUtils page);

    void onFailed(ListUtils page);

    void hideLoading();

    void onLoadComplete();
}
