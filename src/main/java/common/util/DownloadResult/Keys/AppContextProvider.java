package common.util.DownloadResult.Keys;

import android.content.res.Configuration;

import app.AppContextHolder;

// Whether a screen shows light bars with dark icons: yes, unless the system is in night mode.
public final class AppContextProvider {
    public enum Key {
        MAIN
    }

    private AppContextProvider() {
    }

    public static boolean isEnabled(Key key) {
        int night = AppContextHolder.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night != Configuration.UI_MODE_NIGHT_YES;
    }
}
