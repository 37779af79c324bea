package home.main;

import android.content.Context;
import android.content.SharedPreferences;

// The start's gate: whether the user has agreed to the privacy terms on the entry screen.
public final class AlbumViewHolder {
    public static final AlbumViewHolder INSTANCE = new AlbumViewHolder();

    private static final String PREFS = "entry";
    private static final String KEY_AGREED = "agreed";

    private AlbumViewHolder() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public final boolean isVip(Context context) {
        return prefs(context).getBoolean(KEY_AGREED, false);
    }

    public final void setVip(Context context, boolean agreed) {
        prefs(context).edit().putBoolean(KEY_AGREED, agreed).apply();
    }
}
