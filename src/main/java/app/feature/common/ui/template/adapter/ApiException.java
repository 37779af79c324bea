package app.feature.common.ui.template.adapter;

// The template feed page as its list sees it: a template to share, the next page, a reload.
public interface ApiException {
    void loadCompleteData(String text);

    void onRetry();

    void onRefresh();
}
