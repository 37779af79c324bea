package common.page.DownloadResult.RendererBean.tabs;

import common.page.DownloadResult.RendererBean.tab.TabFragment;

// The main screen's settings page.
public class SettingsTab extends TabFragment {
}
