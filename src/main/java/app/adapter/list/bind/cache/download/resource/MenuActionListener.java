/*
 * Keeps a category-to-items config, loaded from a server with a timed local copy, and downloads
 * and extracts the resource archive for a single item. loadConfig and keys fill the static,
 * insertion-ordered NOTIFY map, and parseConfig rebuilds it and saves the raw JSON with a
 * timestamp. download registers the item's integer key in the static codes array and fetches the
 * archive through Downloader. On success $4 calls extract, and $3 clears the key when extraction
 * ends.
 */
package app.adapter.list.bind.cache.download.resource;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.hzy.lib7z.Z7Extractor;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.api.ServerConfig;
import app.adapter.list.bind.check.BaseCallback;
import app.adapter.list.bind.config.CacheLifetimes;
import app.adapter.list.bind.net.file.DownloadDirs;
import app.adapter.list.bind.net.loader.Downloader;
import app.adapter.list.bind.storage.AdsCoreKt;

import app.AppContextHolder;

public final class MenuActionListener {
    /**
     * Created by the first download call and reused after that.
     */
    public static BaseCallback isReleaseModel;

    public static final String udid = StringDecoder.decode("");

    public static final String PK_FORMAT;

    public static final String BASE_URL;

    public static final String CHECK_URL;

    public static final MenuActionListener INSTANCE;

    // Lifetime of the cached config in milliseconds.
    public static final int DB_VERSION;

    public static final Lazy PK;

    public static final Lazy ISV;

    /**
     * Rebuilt as a whole by parseConfig, which puts the default item first under udid and then the
     * categories in server order.
     */
    public static final LinkedHashMap<String, List<app.adapter.list.bind.cache.model.image.StringDecoder>> NOTIFY;

    /**
     * Holds items whose download or extraction is still running, keyed by their cachePath integer.
     */
    public static final SparseArray<app.adapter.list.bind.cache.model.image.StringDecoder> codes;

    public static final SparseArray getKeyPrefix() {
        return MenuActionListener.codes;
    }

    public static final void applyConfig(MenuActionListener manager, Object obj) {
        manager.parseConfig(obj);
    }

    public static void extractWithDefaults(MenuActionListener manager, String path, ResourcePackCallback continuation,
            boolean flag, int mask, Object marker) {
        // Bit 4 of mask forces the flag to true. $4 passes mask 4, and 4 & 4 is nonzero, so that
        // extraction runs with true. marker is ignored.
        manager.extract(path, continuation, (mask & 4) != 0 ? true : flag);
    }

    public final String cachePath(String url) {
        return this.getCacheDir() + File.separator + this.pathFileName(url);
    }

    public final String pathFileName(String url) {
        // For a non-blank url, keeps the text after the first match of one delimiter, up to the
        // first match of another. A blank url is returned unchanged.
        if (!StringsKt.isBlank(url)) {
            url = url.substring(StringsKt.indexOf((CharSequence) url, StringDecoder.decode(""), 0, false) + 1,
                    StringsKt.indexOf((CharSequence) url, StringDecoder.decode(""), 0, false));
        }

        return url;
    }

    public final String getCacheDir() {
        return DownloadDirs.getDownloadDir(AppContextHolder.getContext(), 1500000);
    }

    public final app.adapter.list.bind.cache.model.image.StringDecoder defaultItem() {
        return (app.adapter.list.bind.cache.model.image.StringDecoder) ISV.getValue();
    }

    public final void download(Context context, app.adapter.list.bind.cache.model.image.StringDecoder decoder, ResourcePackCallback subscriber) {
        // A key already present means this item is still being fetched or extracted, so a repeat
        // call returns without starting a second download.
        if (codes.get(decoder.cachePath()) != null) {
            return;
        }
        BaseCallback checker = isReleaseModel;
        if (checker == null) {
            checker = new BaseCallback();
            isReleaseModel = checker;
        }

        if (checker.isAvailable(context)) {
            return;
        }
        String url = decoder.url();
        if (url == null) {
            return;
        }
        if (StringsKt.isBlank(url)) {
            return;
        }
        // The key is registered only after the checker and url checks pass, so an early return
        // leaves the item free to download later.
        codes.put(decoder.cachePath(), decoder);
        File file = new File(this.archivePath(url));
        // Any file at the archive path is deleted before the request starts.
        if (file.exists()) {
            file.delete();
        }

        if (subscriber != null) {
            subscriber.cachePath(decoder);
        }

        new Downloader(context).load(url, this.pathFileName(url), 1500000,
                new MenuActionListener$4(subscriber));
    }

    public final Map<String, List<app.adapter.list.bind.cache.model.image.StringDecoder>> loadConfig() {
        try {
            // With no saved timestamp the default of 0 makes the age equal to the whole epoch
            // time, so a first run normally goes to the server.
            long timestamp = this.preferences().getLong(PK_FORMAT, 0L);
            // There are three cases: fresh with an empty map reads the saved JSON, fresh with a
            // loaded map returns NOTIFY unchanged, and stale always sends a request.
            boolean empty = NOTIFY.isEmpty();
            // Use the stored config while it is fresh, otherwise request it again.
            if (empty && System.currentTimeMillis() - timestamp < DB_VERSION) {
                String ret = AdsCoreKt.read(AppContextHolder.getContext(), BASE_URL, 10485760L);
                if (!(ret == null || StringsKt.isBlank(ret))) {
                    this.parseConfig(new JSONObject(ret));
                }
            } else if (System.currentTimeMillis() - timestamp >= DB_VERSION) {
                String url = ServerConfig.getBaseUrl() + CHECK_URL;

                try {
                    RequestKt.load(url, MenuActionListener$1.INSTANCE, MenuActionListener$5.ISV);
                } catch (RequestException e) {
                    // After a failed request the saved copy is used only when nothing is loaded
                    // yet. With no saved copy either, a RequestException reaches the caller.
                    if (NOTIFY.isEmpty()) {
                        String ret = AdsCoreKt.read(AppContextHolder.getContext(), BASE_URL, 10485760L);
                        if (ret == null || StringsKt.isBlank(ret)) {
                            throw new RequestException(StringDecoder.decode(""));
                        }
                        this.parseConfig(new JSONObject(ret));
                    }
                }
            }

            return NOTIFY;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final List<String> keys() {
        // Loads only when the map is empty, then returns a copy of the keys in insertion order,
        // which later map changes do not alter.
        if (NOTIFY.keySet().isEmpty()) {
            this.loadConfig();
        }

        return CollectionsKt.toList(NOTIFY.keySet());
    }

    public final void extract(String path, ResourcePackCallback continuation, boolean flag) {
        File zipFile = new File(path);
        String parent = zipFile.getParent();
        // The output directory is the archive's directory joined with its name cut before the last
        // delimiter. If the delimiter is absent, the whole name is used.
        String z7path = (parent == null ? null : parent + File.separator)
                + StringsKt.substringBeforeLast(zipFile.getName(), StringDecoder.decode(""), zipFile.getName());
        Z7Extractor.extract7z(path, z7path, new MenuActionListener$3(continuation, z7path),
                flag, true);
    }

    public final void parseConfig(Object obj) {
        try {
            if (obj instanceof JSONObject) {
                // The map is cleared for any JSONObject, even one without the categories array;
                // that case leaves only the default entry and saves nothing.
                NOTIFY.clear();
                NOTIFY.put(udid, CollectionsKt.listOf(this.defaultItem()));
                JSONObject resObj = (JSONObject) obj;
                JSONArray categories = resObj.optJSONArray(StringDecoder.decode(""));
                Integer size = categories == null ? null : categories.length();
                if (size == null) {
                    return;
                }

                int count = size;
                if (count > 0) {
                    int i = 0;

                    do {
                        int index = i++;
                        JSONObject suv = categories.getJSONObject(index);
                        int type = suv.optInt(StringDecoder.decode(""));
                        String name = suv.optString(StringDecoder.decode(""));
                        if (name == null) {
                            name = "";
                        }

                        JSONArray subViews = suv.optJSONArray(StringDecoder.decode(""));
                        // A category without a sub-array adds no entry. A repeated name replaces
                        // the earlier list but keeps its first position in the map.
                        if (subViews != null) {
                            int length = subViews.length();
                            ArrayList<app.adapter.list.bind.cache.model.image.StringDecoder> list = new ArrayList<>();
                            Iterator iterator = RangesKt.until(0, length).iterator();

                            while (iterator.hasNext()) {
                                int it = ((IntIterator) iterator).nextInt();
                                list.add(new app.adapter.list.bind.cache.model.image.StringDecoder(subViews.getJSONObject(it), type, name));
                            }

                            NOTIFY.put(name, list);
                        }
                    } while (i < count);
                }

                // Only a non-empty array is saved with a new timestamp. An empty one rebuilds
                // memory but keeps the old copy and time, so a stale config stays stale and the
                // next loadConfig requests again.
                if (count > 0) {
                    AdsCoreKt.write(AppContextHolder.getContext(), obj.toString(), BASE_URL);
                    this.preferences().edit()
                            .putLong(PK_FORMAT, System.currentTimeMillis())
                            .apply();
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final SharedPreferences preferences() {
        return (SharedPreferences) PK.getValue();
    }

    public final String archivePath(String url) {
        return this.cachePath(url) + StringDecoder.decode("");
    }

    public final boolean isOne(int i) {
        return i == 1;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        PK_FORMAT = StringDecoder.decode("");
        BASE_URL = StringDecoder.decode("");
        CHECK_URL = StringDecoder.decode("");
        INSTANCE = new MenuActionListener();
        // Converts hours to milliseconds: 24 gives 24 × 3,600,000 = 86,400,000 ms, and any value
        // above 596 exceeds the int range.
        DB_VERSION = CacheLifetimes.get(1) * 3600000;
        PK = LazyKt.lazy(MenuActionListener$6.PK);
        ISV = LazyKt.lazy(MenuActionListener$2.ISV);
        NOTIFY = new LinkedHashMap<>();
        codes = new SparseArray<>();
    }
}
