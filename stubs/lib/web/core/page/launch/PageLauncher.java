package lib.web.core.page.launch;

import android.app.Activity;

// Stand-in (outside code, not served): the web-page library's launcher of its own pages, known by number. Its pages
// are not here: it keeps the page last asked for (who asked, its address, its number) and opens nothing.
public final class PageLauncher {
    public static final PageLauncher INSTANCE = new PageLauncher();
    public Activity lastActivity;
    public String lastUrl;
    public int lastPage;

    private PageLauncher() {
    }

    public final void preload(Activity activity, String url, int page) {
        lastActivity = activity;
        lastUrl = url;
        lastPage = page;
    }
}
