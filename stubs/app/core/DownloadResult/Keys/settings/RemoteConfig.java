package app.core.DownloadResult.Keys.settings;

import app.AppContextHolder;

// Stand-in for the remote config service of the template repository, which can't be reached here:
// the number of hours a cached template list stays fresh is read from the local setting file
// "remote_config"; with none, the caller's default.
public final class RemoteConfig {
    private RemoteConfig() {
    }

    public static int getCacheHours(int defaultValue) {
        return AppContextHolder.getContext().getSharedPreferences("remote_config", 0).getInt("cache_hours", defaultValue);
    }
}
