package app.download.DownloadResult.navigation.router;

import android.content.Context;
import android.net.Uri;

// A handler of the app's links: whether a link is its own, opening it, and the link of a path.
public interface RouteHandler {
    boolean matches(String link);

    boolean launch(Context context, String link, int position, String title, boolean newTask);

    Uri buildUri(String path);
}
