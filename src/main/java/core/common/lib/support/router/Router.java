package core.common.lib.support.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

// Opens an in-app link (the app's own screens declare the links they take).
public final class Router {
    public static final Router INSTANCE = new Router();

    private Router() {
    }

    public final boolean navigate(String link, Context context, String source) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.getPackageName());
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent.putExtra("source", source));
        return true;
    }
}
