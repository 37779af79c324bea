/*
 * Lazily creates the SharedPreferences behind MenuActionListener.preferences, which holds the time
 * the config was last saved. Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
 */
package app.adapter.list.bind.cache.download.resource;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.adapter.list.bind.StringDecoder;

import app.AppContextHolder;

public final class MenuActionListener$6 extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public static final MenuActionListener$6 PK = new MenuActionListener$6();

    @Override
    public final SharedPreferences invoke() {
        return AppContextHolder.getContext()
                .getSharedPreferences(StringDecoder.decode(""), 0);
    }

    public MenuActionListener$6() {
        super(0);
    }
}
