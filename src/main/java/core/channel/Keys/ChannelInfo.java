package core.channel.Keys;

import app.AppContextHolder;

// The install's channel and the app's name, as the crash reporter is told them.
public final class ChannelInfo {
    private ChannelInfo() {
    }

    public static String getChannelId() {
        return core.app.context.InstallInfo.getChannel();
    }

    public static String getAppName() {
        return AppContextHolder.getContext().getApplicationInfo().loadLabel(AppContextHolder.getContext().getPackageManager()).toString();
    }
}
