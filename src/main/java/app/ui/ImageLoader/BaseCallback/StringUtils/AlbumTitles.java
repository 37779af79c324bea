package app.ui.ImageLoader.BaseCallback.StringUtils;

import android.content.Context;

import java.util.Locale;

import app.AppContextHolder;

/**
 * The titles of the albums that the system names (a folder such as the camera's): the app's
 * string "album_" and the folder's name in lower case, when the app has one; else null.
 */
public final class AlbumTitles {
    public static final AlbumTitles INSTANCE = new AlbumTitles();

    public String decode(String name) {
        if (name == null) {
            return null;
        }
        Context context = AppContextHolder.getContext();
        int id = context.getResources().getIdentifier("album_" + name.toLowerCase(Locale.ROOT), "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
