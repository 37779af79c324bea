package app.feature.ImageLoader.BaseRenderer.web;

import android.app.Activity;

import weltera.WebActivity;

// Opens a web page (the privacy and service terms) in the app's web screen.
public final class WebActivityLauncher {
    private WebActivityLauncher() {
    }

    public static void launch(Activity activity, String title, String url) {
        WebActivity.companion.start(activity, url);
    }
}
