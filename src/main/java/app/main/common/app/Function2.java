package app.main.common.app;

import android.graphics.Typeface;

import java.util.HashMap;

// The typefaces of the font list, made once each by name; emptied when the editor ends.
public final class Function2 extends HashMap<String, Typeface> {
    public static final Function2 INSTANCE = new Function2();
}
