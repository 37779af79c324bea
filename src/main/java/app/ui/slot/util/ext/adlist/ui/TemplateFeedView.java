package app.ui.slot.util.ext.adlist.ui;

import java.util.List;

import app.ui.slot.util.data.model.entity.adlist.FeedTemplate;

// The template feed page as its presenter drives it.
public interface TemplateFeedView extends LoadMoreView {
    void onTemplatesLoaded(List<? extends FeedTemplate> templates, boolean isEmptyState);

    void onRefreshResult(Boolean hasContent, String message);

    void onError(String message);

    void showLoading();

    void showContent();

    void showRetry();

    boolean canLoadMore();
}
