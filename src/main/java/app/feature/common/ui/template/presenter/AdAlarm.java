package app.feature.common.ui.template.presenter;

import app.core.common.data.model.ResourceIds;

// What the template feed page asks of its presenter.
public interface AdAlarm {
    void fetch(String keyword, String title, ResourceIds detail);

    void refreshAll();

    void refresh();

    void onClear();

    void showMenu();

    void setSearchText(String text);

    void loadMore();

    void retry();
}
