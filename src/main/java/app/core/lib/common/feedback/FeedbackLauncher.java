package app.core.lib.common.feedback;

import android.content.Context;
import android.content.Intent;

import weltera.FeedbackActivity;

// Opens the app's own feedback screen.
public final class FeedbackLauncher {
    private FeedbackLauncher() {
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
