/*
 * Routes deep-link URIs to Activity screens. At class load, each path from RouteTable is numbered
 * by its position, and that number serves both as the UriMatcher code and as the key to the target
 * Activity class. resolveIntent matches an intent's data URI and builds the launch intent in one
 * of three ways: a configured list page for SettingsActivity, a wallpaper lookup for
 * ImagePreviewActivity2, or a plain retarget for any other route. getPreview wraps the matching
 * and URI building in a RouteHandler and hands launching to LauncherActivity.launcher.
 */
package app.download.DownloadResult.Keys.routing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;

import weltera.SettingsActivity;
import weltera.ImagePreviewActivity2;
import weltera.LauncherActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.common.PathSource;
import app.ui.detail.page.config.MediaSource;
import app.ui.detail.page.config.MenuActionListener;
import app.ui.detail.list.source.ListFooter;
import app.ui.detail.list.source.CollectionSource;
import app.ui.detail.list.source.CategorySource;
import app.ui.detail.list.source.BannerAd;
import app.ui.detail.list.source.Toaster;
import app.adapter.list.bind.StringDecoder;
import app.download.DownloadResult.Keys.preview.PreviewDefaults;
import app.main.core.module.wallpaper.WallpaperItem;
import app.main.core.module.wallpaper.WallpaperRepository;
import app.download.DownloadResult.navigation.router.RouteHandler;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Callback2 {
    /**
     * Shared instance; the handler from getPreview uses it for matching and URI building.
     */
    public static final Callback2 INSTANCE = new Callback2();

    /**
     * Maps a route index to its Activity class. It is filled once in the static block with the
     * same indices that KEY_TAG returns.
     */
    public static final Map<Integer, Class<? extends Activity>> routes =
            new LinkedHashMap<Integer, Class<? extends Activity>>();
    /**
     * UriMatcher.NO_MATCH is -1, so match returns -1 for a URI with no registered path, as tested
     * in resolveIntent and matches.
     */
    public static final UriMatcher KEY_TAG = new UriMatcher(UriMatcher.NO_MATCH);

    // Each route path is registered under its index, which is also its key in routes.
    static {
        // withIndex numbers entries 0, 1, 2 and so on in the set's iteration order. For example,
        // the third entry gets code 2, is stored in routes under 2, and is registered with addURI
        // under 2. A successful match therefore always has an entry in routes.
        for (IndexedValue item : CollectionsKt.withIndex(RouteTable.getRoutes().entrySet())) {
            ((Map) routes).put(item.getIndex(), ((Map.Entry) item.getValue()).getValue());
            KEY_TAG.addURI(
                    StringDecoder.getString(""),
                    (String) ((Map.Entry) item.getValue()).getKey(),
                    item.getIndex());
        }
    }

    /**
     * Static form of buildUri, used by the RouteHandler in getPreview.
     */
    public static final Uri uriFor(Callback2 router, String path) {
        return router.buildUri(path);
    }

    /**
     * Puts the given path under the scheme and authority returned by StringDecoder.
     */
    public final Uri buildUri(String path) {
        return new Uri.Builder()
                .scheme(StringDecoder.getString(""))
                .authority(StringDecoder.getString(""))
                .path(path)
                .build();
    }

    /**
     * Returns null when the intent has no usable data URI or the URI matches no route. Otherwise
     * returns an intent for the matched Activity, which is either a new intent or the caller's
     * intent modified with extras and a new class.
     */
    public final Intent resolveIntent(Context context, Intent intent) {
        Uri data = intent.getData();
        String uriString = data == null ? null : data.toString();
        // A null, empty or whitespace-only URI string ends resolution here.
        if ((uriString != null && !StringsKt.isBlank(uriString)) == false) {
            return null;
        }
        int type = KEY_TAG.match(data);
        if (type == -1) {
            return null;
        }
        // getValue would throw on a missing key, but every matched code was also put into routes.
        Class<? extends Activity> targetActivity = MapsKt.getValue(routes, type);

        if (Intrinsics.areEqual(targetActivity, SettingsActivity.class)) {
            // Query parameters are copied onto the incoming intent first, so the getStringExtra
            // and getIntExtra reads below see values taken from the URI.
            if (data != null) {
                Set<String> keys = data.getQueryParameterNames();
                if (keys != null) {
                    for (String key : keys) {
                        intent.putExtra(key, data.getQueryParameter(key));
                    }
                }
            }

            Uri uri = intent.getData();
            // When the URI path starts with the decoded prefix, the result is a full-screen page
            // whose source is a PathSource.
            if (Intrinsics.areEqual(uri == null ? null : uri.getPath() == null ? null : StringsKt.startsWith(uri.getPath(), StringDecoder.getString(""), false), Boolean.TRUE)) {
                String path = intent.getStringExtra(StringDecoder.getString(""));
                // A missing path extra becomes an empty PathSource path rather than null.
                if (path == null) {
                    path = "";
                }

                SettingsActivity.Companion companion = SettingsActivity.Companion;
                MenuActionListener.Builder builder = new MenuActionListener.Builder();
                builder.setFullScreen(true);
                builder.setShowBackButton(true);
                builder.setSource(new PathSource(path));
                builder.setTitleId(intent.getIntExtra(StringDecoder.getString(""), -1));
                builder.setBannerAd(new BannerAd());
                builder.setFooter(new ListFooter());
                builder.setPageType(7);
                Intent settingsIntent = companion.newIntent(context, builder.build());

                // The query parameters are copied again onto the new intent, because
                // companion.newIntent creates a separate intent.
                if (data != null) {
                    Set<String> keys = data.getQueryParameterNames();
                    if (keys != null) {
                        for (String key : keys) {
                            settingsIntent.putExtra(key, data.getQueryParameter(key));
                        }
                    }
                }

                return settingsIntent;
            }

            int id = intent.getIntExtra(StringDecoder.getString(""), -1);
            String commandStr = intent.getStringExtra(StringDecoder.getString(""));
            int command = 0;
            // The extra is trimmed, and a missing one falls back to a decoded default before
            // parsing. For example, " 5 " becomes 5. Text that does not parse is ignored and
            // command stays 0.
            String commandString = commandStr == null ? null : StringsKt.trim(commandStr).toString();
            if (commandString == null) {
                commandString = StringDecoder.getString("");
            }
            try {
                command = Integer.parseInt(commandString);
            } catch (Exception ignored) {
            }
            // With the named extra absent and id not positive, as with the default -1, a
            // two-column grid page with no source is returned instead.
            if (!(intent.getStringExtra(StringDecoder.getString("")) != null)) {
                if (!(id > 0)) {
                    SettingsActivity.Companion companion = SettingsActivity.Companion;
                    MenuActionListener.Builder builder = new MenuActionListener.Builder();
                    builder.setFullScreen(false);
                    builder.setShowBackButton(true);
                    builder.setRefreshEnabled(true);
                    builder.setToaster(new Toaster());
                    builder.setLoadMoreEnabled(true);
                    builder.setTitleId(intent.getIntExtra(StringDecoder.getString(""), -1));
                    builder.setBannerAd(new BannerAd());
                    builder.setSpanCount(2);
                    builder.setItemType(9);
                    builder.setPageType(7);
                    Intent defaultIntent = companion.newIntent(context, builder.build());

                    if (data != null) {
                        Set<String> keys = data.getQueryParameterNames();
                        if (keys != null) {
                            for (String key : keys) {
                                defaultIntent.putExtra(key, data.getQueryParameter(key));
                            }
                        }
                    }

                    return defaultIntent;
                }
            }

            String typeString = intent.getStringExtra(StringDecoder.getString(""));
            String typeStr = typeString == null ? null : StringsKt.trim(typeString).toString();
            if (typeStr == null) {
                typeStr = StringDecoder.getString("");
            }

            // key defaults to 1 and keeps that value when parsing fails. For example, the extra
            // "21" parses to 21 and selects an unshared CollectionSource.
            int key = 1;
            try {
                key = Integer.parseInt(typeStr);
            } catch (Exception ignored) {
            }

            String value = intent.getStringExtra(StringDecoder.getString(""));
            if (value == null) {
                value = "";
            }

            // The type extra picks the list source; other values leave it unset.
            MediaSource mediaItem = null;
            // Any type other than 1, 21 or 22 leaves mediaItem null, and that null is still passed
            // to setSource.
            switch (key) {
                case 1:
                    mediaItem = new CategorySource(value, "", command, null);
                    break;
                case 21:
                    mediaItem = new CollectionSource(value, false);
                    break;
                case 22:
                    mediaItem = new CollectionSource(value, true);
                    break;
            }

            // version stays 0 when the extra is missing or not numeric.
            int version = 0;
            try {
                String versionString = intent.getStringExtra(StringDecoder.getString(""));
                versionString = versionString == null ? null : StringsKt.trim(versionString).toString();
                if (versionString != null) {
                    version = Integer.parseInt(versionString);
                }
            } catch (Exception ignored) {
            }

            String sourceType = intent.getStringExtra(StringDecoder.getString(""));
            String sourceTypeString = sourceType == null ? null : StringsKt.trim(sourceType).toString();
            // True only when the trimmed extra equals the decoded string; it decides whether the
            // page is full screen.
            boolean isGlide = Intrinsics.areEqual(sourceTypeString, StringDecoder.getString(""));

            SettingsActivity.Companion companion = SettingsActivity.Companion;
            MenuActionListener.Builder builder = new MenuActionListener.Builder();
            builder.setFullScreen(isGlide);
            builder.setShowBackButton(true);
            builder.setRefreshEnabled(true);
            builder.setSource(mediaItem);
            builder.setTitleId(intent.getIntExtra(StringDecoder.getString(""), -1));
            builder.setVersion(version);
            builder.setBannerAd(new BannerAd());
            builder.setFooter(new ListFooter());
            builder.setPageType(7);
            Intent infoIntent = companion.newIntent(context, builder.build());

            // The URI parameters are also carried on the returned intent as string extras.
            if (data != null) {
                Set<String> keys = data.getQueryParameterNames();
                if (keys != null) {
                    for (String sourceTypeStr : keys) {
                        infoIntent.putExtra(sourceTypeStr, data.getQueryParameter(sourceTypeStr));
                    }
                }
            }

            return infoIntent;
        } else if (Intrinsics.areEqual(targetActivity, ImagePreviewActivity2.class)) {
            // The three lookup values default to empty strings.
            String param1 = "";
            String param2 = "";
            String param3 = "";

            if (data != null) {
                Set<String> keys = data.getQueryParameterNames();
                if (keys != null) {
                    // Each pass reads the same three named parameters, so their values do not
                    // depend on how many parameters the URI has. A URI with no query parameters
                    // leaves all three empty.
                    for (String key : keys) {
                        String value = data.getQueryParameter(StringDecoder.getString(""));
                        param1 = value == null ? "" : value;
                        value = data.getQueryParameter(StringDecoder.getString(""));
                        param2 = value == null ? "" : value;
                        value = data.getQueryParameter(StringDecoder.getString(""));
                        param3 = value == null ? "" : value;
                    }
                }
            }

            // find returns a pair of position and item, or null when nothing matches.
            Pair<Integer, WallpaperItem> previewData = WallpaperRepository.Companion.getInstance().find(param1, param2, param3);
            // On a match, the position goes into the intent, the item becomes the repository's
            // current one, and param1 is recorded as the preview source. Without a match, the
            // position from PreviewDefaults is used.
            if (previewData != null) {
                intent.putExtra(StringDecoder.getString(""), previewData.getFirst().intValue());
                WallpaperRepository.Companion.getInstance().setCurrent(previewData.getSecond());
                ImagePreviewActivity2.Companion.setCurrentSource(param1);
            } else {
                intent.putExtra(StringDecoder.getString(""), PreviewDefaults.getDefault());
            }

            // The caller's intent is retargeted in place, so its existing data and extras are
            // kept.
            intent.setClass(context, targetActivity);
            return intent;
        } else {
            // Other routes reuse the caller's intent, retargeted, with every query parameter added
            // as a string extra.
            intent.setClass(context, targetActivity);
            if (data != null) {
                Set<String> keys = data.getQueryParameterNames();
                if (keys != null) {
                    for (String key : keys) {
                        intent.putExtra(key, data.getQueryParameter(key));
                    }
                }
            }

            return intent;
        }
    }

    /**
     * True when the URI matches a path registered in the static block.
     */
    public final boolean matches(Uri uri) {
        return KEY_TAG.match(uri) != -1;
    }

    /**
     * Each call returns a new handler, but all of them work through the shared INSTANCE.
     */
    public final RouteHandler getPreview() {
        return new RouteHandler() {
            @Override
            public boolean matches(String link) {
                // A null or blank link is rejected before Uri.parse.
                if (!(link != null && !StringsKt.isBlank(link))) {
                    return false;
                }
                return Callback2.INSTANCE.matches(Uri.parse(link));
            }

            @Override
            public boolean launch(Context context, String link, int position, String title, boolean newTask) {
                // Launching goes through LauncherActivity.launcher, and that call's result is
                // returned unchanged.
                return LauncherActivity.launcher.resolveAndStart(context, link, position, title, newTask);
            }

            @Override
            public Uri buildUri(String path) {
                // Builds the URI through the static helper on the shared instance.
                return Callback2.uriFor(Callback2.INSTANCE, path);
            }
        };
    }
}
