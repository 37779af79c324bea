package common.page.DownloadResult.RendererBean.tabs;

import common.page.DownloadResult.RendererBean.tab.TabFragment;

// The main screen's home page.
public class HomeTab extends TabFragment {
}
