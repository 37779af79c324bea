package app.download.DownloadResult.Keys.routing;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

import weltera.ImagePreviewActivity2;
import weltera.SettingsActivity;

// The screens that the app's links open, by the link's path under the router's scheme and host.
public final class RouteTable {
    private RouteTable() {
    }

    public static Map<String, Class<? extends Activity>> getRoutes() {
        Map<String, Class<? extends Activity>> routes = new LinkedHashMap<>();
        routes.put("list", SettingsActivity.class);
        routes.put("wallpaper/preview", ImagePreviewActivity2.class);
        return routes;
    }
}
