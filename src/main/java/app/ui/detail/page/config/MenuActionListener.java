package app.ui.detail.page.config;

import java.io.Serializable;

import app.ui.detail.list.source.BannerAd;
import app.ui.detail.list.source.ListFooter;
import app.ui.detail.list.source.Toaster;

// The settings of a list page: its media source, title, look and paging.
public final class MenuActionListener implements Serializable {
    public boolean fullScreen;
    public boolean showBackButton;
    public boolean refreshEnabled;
    public boolean loadMoreEnabled;
    public transient MediaSource source;
    public int titleId = -1;
    public transient BannerAd bannerAd;
    public transient ListFooter footer;
    public transient Toaster toaster;
    public int pageType;
    public int spanCount = 1;
    public int itemType;
    public int version;

    public static final class Builder {
        private final MenuActionListener config = new MenuActionListener();

        public Builder setFullScreen(boolean fullScreen) {
            config.fullScreen = fullScreen;
            return this;
        }

        public Builder setShowBackButton(boolean showBackButton) {
            config.showBackButton = showBackButton;
            return this;
        }

        public Builder setRefreshEnabled(boolean refreshEnabled) {
            config.refreshEnabled = refreshEnabled;
            return this;
        }

        public Builder setLoadMoreEnabled(boolean loadMoreEnabled) {
            config.loadMoreEnabled = loadMoreEnabled;
            return this;
        }

        public Builder setSource(MediaSource source) {
            config.source = source;
            return this;
        }

        public Builder setTitleId(int titleId) {
            config.titleId = titleId;
            return this;
        }

        public Builder setBannerAd(BannerAd bannerAd) {
            config.bannerAd = bannerAd;
            return this;
        }

        public Builder setFooter(ListFooter footer) {
            config.footer = footer;
            return this;
        }

        public Builder setToaster(Toaster toaster) {
            config.toaster = toaster;
            return this;
        }

        public Builder setPageType(int pageType) {
            config.pageType = pageType;
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            config.spanCount = spanCount;
            return this;
        }

        public Builder setItemType(int itemType) {
            config.itemType = itemType;
            return this;
        }

        public Builder setVersion(int version) {
            config.version = version;
            return this;
        }

        public MenuActionListener build() {
            return config;
        }
    }
}
