/*
 * Starts an external activity from any context, optionally passing the given text as an extra, and
 * gives up silently if the start fails.
 */
package app.webview.ui.filechooser;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.adapter.list.bind.StringDecoder;

public class IntentLauncher {

    public static void launch(Context ctx, String value) {
        final boolean hasValue = !TextUtils.isEmpty(value);

        final Intent intent = new Intent(StringDecoder.jpegQuality(""));
        intent.setType(StringDecoder.jpegQuality(""));
        // A null or empty value sends the intent without the extra.
        if (hasValue)
            intent.putExtra(StringDecoder.jpegQuality(""), value);
        // NEW_TASK lets a non-activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            ctx.startActivity(intent);
        } catch (Exception e) {
            // ignored intentionally
        }
    }
}
