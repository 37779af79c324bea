package app.ui.DownloadResult.Keys.items;

// The preview's tabs, in the order the saved tab index counts them.
public enum TabType {
    PAGES, PREVIEW, COMPACT
}
