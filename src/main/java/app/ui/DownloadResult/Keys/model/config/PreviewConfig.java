package app.ui.DownloadResult.Keys.model.config;

// The preview's remote settings: in free mode, saving needs neither membership nor an ad.
public class PreviewConfig {
    public boolean freeMode;
}
