package entry.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import weltera.EntryActivity;

// Opens the entry screen, which asks for the privacy consent before the home screen.
public final class EntryLauncher {
    public static final EntryLauncher INSTANCE = new EntryLauncher();

    private EntryLauncher() {
    }

    public final void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, EntryActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start$default(EntryLauncher launcher, Context context, Bundle extras, int mask, Object marker) {
        if ((mask & 2) != 0) {
            extras = null;
        }
        launcher.start(context, extras);
    }
}
