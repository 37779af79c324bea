package app.ui.DownloadResult.Keys.holder.remote.setting;

import app.ui.DownloadResult.Keys.model.config.PreviewConfig;

// The preview's settings as the remote configuration last gave them; none until it has.
public final class SettingRepository {
    public static final SettingRepository INSTANCE = new SettingRepository();

    public PreviewConfig config;

    public PreviewConfig getConfig() {
        return config;
    }
}
