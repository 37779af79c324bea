package app.ui.DownloadResult.Keys.prefs;

import android.content.Context;

import app.AppContextHolder;

// The preview tab that the user had last, kept across starts.
public final class TabPrefs {
    private TabPrefs() {
    }

    public static int getSelectedIndex() {
        return AppContextHolder.getContext().getSharedPreferences("preview_tabs", Context.MODE_PRIVATE).getInt("selected", 0);
    }
}
