package app.feature.core.ui.feature.contract;

import app.common.core.ui.Toaster;

// The order list's presenter: loads the first page again, or the next page.
public interface BaseCallback extends Toaster.Presenter {
    void refresh();

    void loadMore();
}
