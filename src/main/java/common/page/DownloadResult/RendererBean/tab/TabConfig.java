package common.page.DownloadResult.RendererBean.tab;

// Whether the main screen's second page is on.
public final class TabConfig {
    public static final TabConfig config = new TabConfig();
    private boolean enabled = true;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
