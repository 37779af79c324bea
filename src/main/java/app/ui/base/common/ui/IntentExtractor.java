package app.ui.base.common.ui;

import android.content.Context;

import weltera.WebActivity;

// Opens a link of the "Mine" page in the app's web page.
public final class IntentExtractor {
    private IntentExtractor() {
    }

    public static void open(Context context, String link) {
        WebActivity.companion.start(context, link);
    }
}
