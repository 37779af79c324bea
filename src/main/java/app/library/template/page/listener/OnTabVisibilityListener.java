package app.library.template.page.listener;

// Told when a tab's page is shown and hidden.
public interface OnTabVisibilityListener {
    void onTabShow();

    void onTabHide();
}
