package app.main.common.app;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.AppContextHolder;
import app.data.common.editor.text.common.Callback2;

// The text store: the style of the last text made (colour, background, font) and the text.
public final class TextEditorPrefs {
    public static final TextEditorPrefs INSTANCE = new TextEditorPrefs();
    private static final String PREFS = "text_editor";

    public void store(Callback2 params) {
        Context context = AppContextHolder.getContext();
        CommonSharedPrefs.putInt(PREFS, context, "color", params.getColor());
        CommonSharedPrefs.putBoolean(PREFS, context, "background", params.isBackgroundVisible());
        CommonSharedPrefs.putInt(PREFS, context, "font", params.getFontIndex());
    }

    public void record(String text) {
        CommonSharedPrefs.putString(PREFS, AppContextHolder.getContext(), "text", text);
    }
}
