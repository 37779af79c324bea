/*
 * Loads entry lists from a JSON asset into an in-memory cache keyed by list name. load turns a
 * known config name into an asset name, reads the asset into one string and hands the parsed
 * object to parse. parse fills up to two cache slots through parseList, and getAll and getList
 * then read those slots. The cache is kept across loads, so a later load replaces only the slots
 * whose arrays appear in the new JSON. A name that is not recognised, or a config that fails to
 * parse, leaves the cache untouched.
 */
package app.camera.capture;

import com.bramerel.edit.free.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

import kotlin.collections.CollectionsKt;

import app.AppContextHolder;

public final class ConfigManager {
    public static final String CHARSET_NAME = StringDecoder.jpegQuality("");
    public static final String KEY_TAG = StringDecoder.jpegQuality("");
    /**
     * Maps a list name to its parsed entries; parse writes it and the getters read it, and it
     * stays empty until a load succeeds.
     */
    public final HashMap<String, List<CacheKey>> cache = new HashMap<>();

    /**
     * Returns the cached list, or an empty list when nothing is stored under that key, so callers
     * never receive null.
     */
    public final List<CacheKey> getAll() {
        List<CacheKey> list = this.cache.get(StringDecoder.jpegQuality(""));
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    /**
     * Same lookup as getAll, against its own key.
     */
    public final List<CacheKey> getList() {
        List<CacheKey> list = this.cache.get(StringDecoder.jpegQuality(""));
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    public final void load(String url) {
        try {
            String tag = "";
            CameraApp.Companion.INSTANCE();
            // Only known config names map to an asset; anything else loads nothing
            switch (url.hashCode()) {
                // Matching on hashCode first and then on equals keeps two names that share a hash
                // from being confused.
                case 202421438:
                    if (url.equals(StringDecoder.jpegQuality(""))) {
                        tag = CHARSET_NAME;
                    }
                    break;
                case 203070878:
                    if (url.equals(StringDecoder.jpegQuality(""))) {
                        tag = CHARSET_NAME;
                    }
                    break;
                case 1657884956:
                    if (url.equals(StringDecoder.jpegQuality(""))) {
                        tag = KEY_TAG;
                    }
                    break;
                case -2073084800:
                    if (url.equals(StringDecoder.jpegQuality(""))) {
                        tag = KEY_TAG;
                    }
                    break;
                default:
                    break;
            }

            // An empty tag means the name matched no case, so no asset is opened.
            if (tag.length() == 0) {
                return;
            }

            // Opening a missing asset throws IOException outside the inner try, so it skips the
            // swallowing handler and reaches the outer catch.
            InputStream stream = AppContextHolder.getContext().getAssets().open(tag);
            if (stream != null) {
                try {
                    // The parameter is reused from here on to hold the file's text.
                    url = this.readStream(stream);
                    JSONObject root = new JSONObject(url);
                    this.parse(root);
                } catch (Exception e) {
                    // an unreadable config leaves the cache as it was
                } finally {
                    // Runs in finally so the asset stream is released whether parsing succeeds or
                    // fails.
                    stream.close();
                }
            }
        } catch (Throwable t) {
            // Rethrows the original throwable unchanged, letting checked exceptions escape without
            // a throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Each array that is present replaces its cache slot, and an absent one leaves its slot alone.
     * Entries from the first array get enabled=true and entries from the second get enabled=false.
     */
    public final void parse(JSONObject root) {
        JSONArray json = root.optJSONArray(StringDecoder.jpegQuality(""));
        if (json != null) {
            HashMap<String, List<CacheKey>> caches = this.cache;
            String key = StringDecoder.jpegQuality("");
            List<CacheKey> list = this.parseList(json, true);
            caches.put(key, list);
        }

        json = root.optJSONArray(StringDecoder.jpegQuality(""));
        if (json != null) {
            HashMap<String, List<CacheKey>> caches = this.cache;
            String key = StringDecoder.jpegQuality("");
            List<CacheKey> list = this.parseList(json, false);
            caches.put(key, list);
        }
    }

    /**
     * Joins lines with no separator, so line breaks vanish; this does not affect JSON, whose
     * strings cannot hold raw newlines.
     */
    public final String readStream(InputStream json) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(json));

        while (reader.ready()) {
            String line = reader.readLine();
            sb.append(line);
        }
        return sb.toString();
    }

    /**
     * Builds one CacheKey per array element, in array order, all sharing the given flag.
     */
    public final List<CacheKey> parseList(JSONArray array, boolean animated) {
        List<CacheKey> list = new ArrayList<>();
        int count = array.length();
        if (count > 0) {
            int i = 0;

            // Runs for indexes 0 to count-1. With three elements, next reaches 3 after the third
            // one and the loop breaks, giving three entries. An empty array skips the loop and
            // returns an empty list.
            while (true) {
                int next = i + 1;
                JSONObject json = array.optJSONObject(i);
                String id = json.optString(StringDecoder.jpegQuality(""));
                String url = "";
                // A null value falls back to the empty string here and in the checks below,
                // keeping CacheKey fields non-null for hashing.
                if (id == null) {
                    id = url;
                }

                String name = json.optString(StringDecoder.jpegQuality(""));
                if (name == null) {
                    name = url;
                }

                String preview = json.optString(StringDecoder.jpegQuality(""));
                if (preview == null) {
                    preview = url;
                }

                String signaure = json.optString(StringDecoder.jpegQuality(""));
                if (signaure == null) {
                    signaure = url;
                }

                String source = json.optString(StringDecoder.jpegQuality(""));
                if (source == null) {
                    source = url;
                }

                CacheKey frameItem = new CacheKey(id, name, preview, signaure, source, animated);
                list.add(frameItem);
                if (next >= count) {
                    break;
                }

                i = next;
            }
        }

        return list;
    }

    // Lets checked exceptions pass through a method that does not declare them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable error) throws E {
        throw (E) error;
    }
}
