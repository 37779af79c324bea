package weltera;

import android.content.Context;
import android.content.Intent;

import app.adapter.list.bind.StringDecoder;

// Opens a page of the app: the home screen, told which page to show.
public final class PageNavigator {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void navigate(Context context, String page, int flags) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                return;
            }
            intent.putExtra(StringDecoder.decode(""), page);
            intent.addFlags(flags);
            context.startActivity(intent);
        }

        // Mask bit 4 leaves the flags at 0.
        public static void navigate(Companion companion, Context context, String page, int flags, int mask, Object unused) {
            companion.navigate(context, page, (mask & 4) != 0 ? 0 : flags);
        }
    }
}
