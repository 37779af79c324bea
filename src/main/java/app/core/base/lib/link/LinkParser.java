package app.core.base.lib.link;

import android.net.Uri;

// The app's own links (app://page/...): which page a link opens.
public final class LinkParser {
    public static final LinkParser INSTANCE = new LinkParser();

    public boolean isSupported(String url) {
        return url != null && "app".equals(Uri.parse(url).getScheme());
    }

    public String parse(String url) {
        Uri uri = Uri.parse(url);
        return uri.getHost() + uri.getPath();
    }
}
