package app.feature.common.ui.router.page;

import android.content.Context;
import android.content.Intent;

import weltera.MainActivity;
import weltera.WebActivity;

// Where a page goes next: a web page by its address, or back to the home screen.
public final class PageRouter {
    private PageRouter() {
    }

    public static void show(Context context, String url, String from, String title) {
        WebActivity.companion.start(context, url);
    }

    public static void navigate(Context context, boolean newTask) {
        Intent home = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(newTask ? home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : home);
    }
}
