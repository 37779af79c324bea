/*
 * Loads a JSON config from the app assets into static fields: a global enabled switch, a show
 * interval and a maximum show count for each of three placements, and a list of templates. The
 * config is parsed once when the class loads, and again when reloadIfConfig sees a path naming the
 * config file. Show counts, last-show times and the keys of templates already used are kept in
 * shared preferences, and canShow checks them against the parsed limits. getCachedList and
 * randomPage pick the next template or the next page of up to seven templates, preferring an
 * externally supplied key and otherwise the first unused template.
 */
package app.DownloadResult.Keys.ShareDialogFragment.template;

import android.content.Context;
import android.text.TextUtils;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.bramerel.edit.free.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.DownloadResult.Keys.ShareDialogFragment.StringUtils;
import app.DownloadResult.Keys.ShareDialogFragment.event.EventReporter;
import app.DownloadResult.Keys.ShareDialogFragment.share.ShareDialogFragment;
import app.DownloadResult.Keys.ShareDialogFragment.storage.flag.FlagStore;
import core.adapter.bind.BaseCallback;
import app.delegate.AssetLoader;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * All state lives in static fields, and INSTANCE is the only object the shown code creates, so
 * every method reads and writes the same shared values whichever reference calls it.
 */
public final class ListUtils {

    static {
        StringUtils.INSTANCE("");
        StringUtils.INSTANCE("");
    }

    /**
     * Stays null until parseList runs; each parse swaps in a new list, so readers copy the
     * reference into a local before using it.
     */
    public static ArrayList<DownloadResult> listCachedTemplates;
    public static final String CONFIG_FILE = StringUtils.INSTANCE("");
    public static final String KEY_TEMPLATES = StringUtils.INSTANCE("");
    public static final String KEY_PLACEMENT_A = StringUtils.INSTANCE("");
    public static final String KEY_PLACEMENT_B = StringUtils.INSTANCE("");
    public static final String KEY_EXTRA = StringUtils.INSTANCE("");
    public static final String KEY_ENABLED = StringUtils.INSTANCE("");
    public static final String KEY_PLACEMENT_C = StringUtils.INSTANCE("");
    public static final String KEY_STATE = StringUtils.INSTANCE("");
    public static final String KEY_INTERVAL = StringUtils.INSTANCE("");
    public static final String KEY_MAX_COUNT = StringUtils.INSTANCE("");
    public static final String PREFS_NAME = StringUtils.INSTANCE("");
    public static final String PREF_USED_KEYS_SET = StringUtils.INSTANCE("");
    public static final String PREF_USED_KEYS = StringUtils.INSTANCE("");
    public static final String LAST_TIME_KEY_A = StringUtils.INSTANCE("");
    public static final String FLAG_KEY_A = StringUtils.INSTANCE("");
    public static final String LAST_TIME_KEY_B = StringUtils.INSTANCE("");
    public static final String LAST_TIME_KEY_C = StringUtils.INSTANCE("");
    public static final String FLAG_KEY_B = StringUtils.INSTANCE("");
    public static final String FLAG_KEY_C = StringUtils.INSTANCE("");
    public static final String COUNT_KEY_DEFAULT = StringUtils.INSTANCE("");
    public static final String COUNT_KEY_HASH_507717627 = StringUtils.INSTANCE("");
    public static final String COUNT_KEY_HASH_NEG_991937339 = StringUtils.INSTANCE("");
    public static final String COUNT_KEY_HASH_NEG_1184737744 = StringUtils.INSTANCE("");
    public static final String COUNT_KEY_HASH_NEG_847676046 = StringUtils.INSTANCE("");
    public static final String COUNT_KEY_HASH_NEG_1956274138 = StringUtils.INSTANCE("");
    public static final String COUNT_KEY_HASH_396829838 = StringUtils.INSTANCE("");
    public static final String PREF_FLAG = StringUtils.INSTANCE("");
    public static final String PREF_CACHED_COUNT = StringUtils.INSTANCE("");
    public static final ListUtils INSTANCE = new ListUtils();
    /**
     * These defaults of 3 hold until a config is parsed. A placement object that is present but
     * lacks a key sets its field to 0, because optInt returns 0 for a missing key.
     */
    public static int intervalA = 3;
    public static int maxCountA = 3;
    public static int intervalB = 3;
    public static int maxCountB = 3;
    public static int intervalC = 3;
    public static int maxCountC = 3;
    /**
     * True until parseConfig reads the config; a missing enabled key reads as 1 and so keeps this
     * true.
     */
    public static boolean enabled = true;

    static {
        // This block must follow the field defaults above. If it ran earlier, those initialisers
        // would overwrite the values that fullScreen parses.
        INSTANCE.fullScreen();
    }

    /**
     * Reads lines only while the reader reports ready and joins them with no line breaks, which
     * JSON parsing tolerates. The stream is closed by the caller, not here.
     */
    public final String readStream(InputStream inputStream) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

        String line;
        while(bufferedReader.ready()) {
            line = bufferedReader.readLine();
            stringBuilder.append(line);
        }

        return stringBuilder.toString();
    }

    // Loads the bundled config and the template list from the assets.
    public final void fullScreen() {
        CameraApp.Companion.getInstance();
        InputStream inputStream = null;

        try {
            // A null stream ends the load early, leaving the defaults or the previously parsed
            // values in place.
            inputStream = AssetLoader.INSTANCE.open(CONFIG_FILE);
            if (inputStream == null) {
                return;
            }

            String json = readStream(inputStream);
            if (json == null) {
                return;
            }

            // Malformed JSON throws here. The catch below swallows it, so the fields keep their
            // earlier values and the template list is not replaced.
            JSONObject root = new JSONObject(json);
            parseConfig(root);
        } catch (Exception e) {
            // Errors in the config are ignored.
        } finally {
            // Closing happens in finally so the asset stream is released on every path, including
            // early returns and parse errors.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }

        }

    }

    /**
     * Each placement object is optional. A missing object leaves that placement's fields
     * unchanged, while a present object copies its interval and max count, using 0 for absent
     * keys. For example, an object holding only an interval of 60 gives an interval of 60 and a
     * max count of 0, and getMaxCount then falls back to 3.
     */
    public final void parseConfig(JSONObject root) {
        if (root == null) {
            return;
        }

        JSONArray cacheTemplates = root.optJSONArray(KEY_TEMPLATES);
        JSONObject cfgTemplates = root.optJSONObject(KEY_PLACEMENT_A);
        JSONObject cfgBanner = root.optJSONObject(KEY_PLACEMENT_B);
        JSONObject cfgCard = root.optJSONObject(KEY_PLACEMENT_C);
        JSONObject cfgRotate = root.optJSONObject(KEY_EXTRA);
        // Any nonzero value turns the switch on and only an explicit 0 turns it off. For example,
        // 2 means enabled.
        enabled = root.optInt(KEY_ENABLED, 1) != 0;
        if (cfgTemplates != null) {
            cfgTemplates.optInt(KEY_STATE);
            intervalA = cfgTemplates.optInt(KEY_INTERVAL);
            maxCountA = cfgTemplates.optInt(KEY_MAX_COUNT);
        }

        if (cfgBanner != null) {
            cfgBanner.optInt(KEY_STATE);
            intervalB = cfgBanner.optInt(KEY_INTERVAL);
            maxCountB = cfgBanner.optInt(KEY_MAX_COUNT);
        }

        if (cfgCard != null) {
            cfgCard.optInt(KEY_STATE);
            intervalC = cfgCard.optInt(KEY_INTERVAL);
            maxCountC = cfgCard.optInt(KEY_MAX_COUNT);
        }

        if (cfgRotate != null) {
            cfgRotate.optInt(KEY_STATE);
        }

        // Runs even when the template array is absent, and in that case resets the cached list to
        // an empty list.
        parseList(cacheTemplates);
    }

    /**
     * Replaces the static list with a fresh empty one before reading, so a null array leaves an
     * empty, non-null list. Absent string fields in an item become "". If an item throws partway
     * through, the method returns a new empty list, while the static field keeps the items added
     * before the failure.
     */
    public final List<DownloadResult> parseList(JSONArray data) {
        listCachedTemplates = new ArrayList<>();
        if (data != null) {
            try {
                int count = data.length();

                for(int i = 0; i < count; ++i) {
                    JSONObject itemObj = data.getJSONObject(i);
                    String key = itemObj.optString(StringUtils.INSTANCE(""), "");
                    if (key == null) {
                        key = "";
                    }

                    String localImg = itemObj.optString(StringUtils.INSTANCE(""), "");
                    if (localImg == null) {
                        localImg = "";
                    }

                    String maskImg = itemObj.optString(StringUtils.INSTANCE(""), "");
                    if (maskImg == null) {
                        maskImg = "";
                    }

                    String templateImg = itemObj.optString(StringUtils.INSTANCE(""), "");
                    if (templateImg == null) {
                        templateImg = "";
                    }

                    String shareUrl = itemObj.optString(StringUtils.INSTANCE(""), "");
                    if (shareUrl == null) {
                        shareUrl = "";
                    }

                    String cropRect = itemObj.optString(StringUtils.INSTANCE(""), "");
                    if (cropRect == null) {
                        cropRect = "";
                    }

                    // The arguments pass shareUrl before templateImg, which is not the order they
                    // were read in, so keep this order in step with the DownloadResult
                    // constructor.
                    DownloadResult item = new DownloadResult(key, localImg, maskImg, shareUrl, templateImg, cropRect);
                    ArrayList<DownloadResult> templates = listCachedTemplates;
                    if (templates != null) {
                        templates.add(item);
                    }
                }
            } catch (Exception e) {
                return CollectionsKt.emptyList();
            }
        }

        List<DownloadResult> templates = listCachedTemplates;
        return templates != null ? templates : CollectionsKt.<DownloadResult>emptyList();
    }

    /**
     * Returns false for every placement, and canShow checks this first.
     */
    public final boolean isPlacementEnabled(Placement placement) {
        return false;
    }

    // Reloads the config when the given path refers to the config file.
    public final void reloadIfConfig(String path) {
        // A null or empty path is ignored. The match is case-sensitive and succeeds when the
        // config file name appears anywhere in the path, such as inside a longer path.
        if (!TextUtils.isEmpty(path) && StringsKt.contains(path, CONFIG_FILE, false)) {
            fullScreen();
        }
    }

    // Maps a source name to the pref key of its show count.
    public final String keyFor(String placement) {
        // Switches on hashCode first and then confirms with equals, because different strings can
        // share a hash. A null or unmatched name falls through to COUNT_KEY_DEFAULT, so all
        // unknown sources share one counter.
        if (placement != null) {
            switch(placement.hashCode()) {
                case -1956274138:
                    if (placement.equals(StringUtils.INSTANCE(""))) {
                        return COUNT_KEY_HASH_NEG_1956274138;
                    }
                    break;
                case -1184737744:
                    if (placement.equals(StringUtils.INSTANCE(""))) {
                        return COUNT_KEY_HASH_NEG_1184737744;
                    }
                    break;
                case -991937339:
                    if (placement.equals(StringUtils.INSTANCE(""))) {
                        return COUNT_KEY_HASH_NEG_991937339;
                    }
                    break;
                case -847676046:
                    if (placement.equals(StringUtils.INSTANCE(""))) {
                        return COUNT_KEY_HASH_NEG_847676046;
                    }
                    break;
                case 396829838:
                    if (placement.equals(StringUtils.INSTANCE(""))) {
                        return COUNT_KEY_HASH_396829838;
                    }
                    break;
                case 507717627:
                    if (placement.equals(StringUtils.INSTANCE(""))) {
                        return COUNT_KEY_HASH_507717627;
                    }
            }
        }

        return COUNT_KEY_DEFAULT;
    }

    /**
     * Keeps the configured count only within 1 to 99 and otherwise uses 3. For example, 5 stays 5,
     * while 0 (a missing key) and 150 both become 3.
     */
    public final int getMaxCount(Placement placement) {
        int dmc = 3;
        int max;
        // Switching on a null enum throws NullPointerException, so callers must pass a placement.
        switch(placement) {
            case PLACEMENT_A:
                max = maxCountA;
                break;
            case PLACEMENT_B:
                max = maxCountB;
                break;
            case PLACEMENT_C:
                max = maxCountC;
                break;
            default:
                max = 3;
        }

        return max >= 1 && max <= 99 ? max : dmc;
    }

    // Minimum time between two shows, in seconds.
    public final int getCacheDuration(Placement placement) {
        int dur;
        switch(placement) {
            case PLACEMENT_A:
                dur = intervalA;
                break;
            case PLACEMENT_B:
                dur = intervalB;
                break;
            case PLACEMENT_C:
                dur = intervalC;
                break;
            default:
                dur = 3;
        }

        return dur < 0 || dur > 86400 ? 3600 : dur;
    }

    /**
     * An unrecognised placement falls back to placement A's key. canShow compares the stored value
     * with getMaxCount, so the value works as the number of shows so far.
     */
    public final int getCachedFlag(Context context, Placement placement) {
        String key;
        switch(placement) {
            case PLACEMENT_A:
                key = FLAG_KEY_A;
                break;
            case PLACEMENT_B:
                key = FLAG_KEY_B;
                break;
            case PLACEMENT_C:
                key = FLAG_KEY_C;
                break;
            default:
                key = FLAG_KEY_A;
        }

        return FlagStore.getFlag(context, key);
    }

    public final boolean isFullScreen() {
        return enabled;
    }

    /**
     * Reads epoch milliseconds written by putCachedTime. A placement never recorded reads 0, so
     * the interval check in canShow passes for it.
     */
    public final long getLastUpdateTime(Context context, Placement placement) {
        String key;
        switch(placement) {
            case PLACEMENT_A:
                key = LAST_TIME_KEY_A;
                break;
            case PLACEMENT_B:
                key = LAST_TIME_KEY_B;
                break;
            case PLACEMENT_C:
                key = LAST_TIME_KEY_C;
                break;
            default:
                key = LAST_TIME_KEY_A;
        }

        return CommonSharedPrefs.getLong(PREFS_NAME, context, key, 0L);
    }

    /**
     * Writes through FlagStore under the same per-placement key that getCachedFlag reads, with the
     * same fallback to placement A's key.
     */
    public final void putCachedFlag(Context context, Placement placement) {
        String flagKey;
        switch(placement) {
            case PLACEMENT_A:
                flagKey = FLAG_KEY_A;
                break;
            case PLACEMENT_B:
                flagKey = FLAG_KEY_B;
                break;
            case PLACEMENT_C:
                flagKey = FLAG_KEY_C;
                break;
            default:
                flagKey = FLAG_KEY_A;
        }

        FlagStore.putFlag(context, flagKey);
    }

    /**
     * Stores the current time under the key that getLastUpdateTime reads, so this call starts the
     * next interval for the placement.
     */
    public final void putCachedTime(Context context, Placement placement) {
        String key;
        switch(placement) {
            case PLACEMENT_A:
                key = LAST_TIME_KEY_A;
                break;
            case PLACEMENT_B:
                key = LAST_TIME_KEY_B;
                break;
            case PLACEMENT_C:
                key = LAST_TIME_KEY_C;
                break;
            default:
                key = LAST_TIME_KEY_A;
        }

        CommonSharedPrefs.putLong(PREFS_NAME, context, key, System.currentTimeMillis());
    }

    /**
     * Despite the names, this reads the PREF_FLAG value that setFlag stores as 1 or 0, so it
     * returns true exactly after setFlag(true).
     */
    public final boolean hasCached() {
        int cacheSize = this.getCachedCountNonZero();
        return cacheSize > 0;
    }

    /**
     * Reads a separate counter that only saveCachedCount writes, and defaults to 0.
     */
    public final int getCachedCount() {
        return CommonSharedPrefs.getInt(PREFS_NAME, CameraApp.Companion.getInstance(), PREF_CACHED_COUNT, 0);
    }

    public final int getCachedCountNonZero() {
        return CommonSharedPrefs.getInt(PREFS_NAME, CameraApp.Companion.getInstance(), PREF_FLAG, 0);
    }

    public final void setFlag(boolean flag) {
        CommonSharedPrefs.putInt(PREFS_NAME, CameraApp.Companion.getInstance(), PREF_FLAG, flag ? 1 : 0);
    }

    public final void getCachedDummy(boolean flag) {
    }

    public final void saveCachedCount(int count) {
        CommonSharedPrefs.putInt(PREFS_NAME, CameraApp.Companion.getInstance(), PREF_CACHED_COUNT, count);
    }

    /**
     * Checks run in order: placement enabled, shows below the max, interval elapsed, at least one
     * candidate template. For example, an interval of 3 gives 3000 ms, so with a last show at time
     * t a call at t+2000 returns false. The product is at most 86,400,000, which fits in an int.
     */
    public final boolean canShow(Context context, Placement placement) {
        if (!isPlacementEnabled(placement)) {
            return false;
        } else {
            int maxCount = this.getMaxCount(placement);
            int cachedCount = this.getCachedFlag(context, placement);
            if (cachedCount >= maxCount) {
                return false;
            } else {
                int freqMillis = getCacheDuration(placement) * 1000;
                long last = this.getLastUpdateTime(context, placement);
                if (System.currentTimeMillis() - last < freqMillis) {
                    return false;
                } else {
                    // getCachedList can return null, which counts the same as an empty list here.
                    Collection<DownloadResult> cached = getCachedList(context);
                    return cached != null && !cached.isEmpty();
                }
            }
        }
    }

    /**
     * The key returned here is the externally chosen template key that findCached tries before the
     * list order.
     */
    public final String getCachedKey() {
        return BaseCallback.getInstance();
    }

    /**
     * The counter key comes from keyFor, so unknown sources read the shared default counter.
     */
    public final int getCachedCountFor(String placement) {
        String key = this.keyFor(placement);
        return CommonSharedPrefs.getInt(PREFS_NAME, CameraApp.Companion.getInstance(), key, 0);
    }

    /**
     * Increments by reading and then writing, so two calls in a row turn 2 into 4. The keyFor
     * fallback applies here too.
     */
    public final void saveCachedKey(String placement) {
        String key = this.keyFor(placement);
        int cur = this.getCachedCountFor(placement);
        CommonSharedPrefs.putInt(PREFS_NAME, CameraApp.Companion.getInstance(), key, cur + 1);
    }

    /**
     * Returns the stored string set, or null when there is none.
     */
    public final Set<String> listCachedTemplatesNonNull(Context context) {
        Set<String> raw = CommonSharedPrefs.getStringSet(PREFS_NAME, context, PREF_USED_KEYS_SET);
        return raw != null ? raw : null;
    }

    // Keys already used, from the stored list or else from the older string set.
    public final ArrayList<String> listCachedTemplates(Context context) {
        String csv = CommonSharedPrefs.getString(PREFS_NAME, context, PREF_USED_KEYS, "");
        if (TextUtils.isEmpty(csv)) {
            Set<String> raw = listCachedTemplatesNonNull(context);
            ArrayList<String> list = new ArrayList<>();
            if (raw != null) {
                for (String element : raw) {
                    list.add(element);
                }
            }

            return list;
        } else {
            return splitKeys(csv);
        }
    }

    /**
     * When the separator is present, the text is split on it, each segment is trimmed, and empty
     * segments are dropped. Otherwise the whole text becomes a single element, untrimmed.
     */
    public final ArrayList<String> splitKeys(String csv) {
        if (TextUtils.isEmpty(csv)) {
            return new ArrayList<>();
        } else {
            try {
                ArrayList<String> keys = new ArrayList<>();
                String separator = StringUtils.INSTANCE("");
                if (StringsKt.contains(csv, separator, false)) {
                    String[] segments = StringsKt.split(csv, new String[]{StringUtils.INSTANCE("")}, false, 0)
                            .toArray(new String[0]);

                    for (String segment : segments) {
                        if (!TextUtils.isEmpty(segment)) {
                            keys.add(StringsKt.trim(segment).toString());
                        }
                    }
                } else {
                    keys.add(csv);
                }

                return keys;
            } catch (NumberFormatException e) {
                return new ArrayList<>();
            }
        }
    }

    /**
     * A null key does nothing, and a key already present is not written again. The list is joined
     * with ", " and no length limit (-1). For example, a stored list [a] plus key b becomes "a,
     * b", which listCachedTemplates reads first from then on.
     */
    public final void saveCached(Context context, String key) {
        if (key != null) {
            ArrayList<String> stored = listCachedTemplates(context);
            ArrayList<String> list = stored == null ? new ArrayList<>() : stored;

            if (!list.contains(key)) {
                list.add(key);
                String joined = CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null);
                CommonSharedPrefs.putString(PREFS_NAME, context, PREF_USED_KEYS, joined);
            }
        }
    }

    /**
     * Prefers the single template from findCached. Otherwise it returns a page from the first
     * template whose key is unused. For example, with ten templates k1 to k10 and k1 and k2 used,
     * it returns pageFrom(2), which is k3 to k9. It returns null when every key is used or no list
     * is loaded.
     */
    public final List<DownloadResult> getCachedList(Context context) {
        List<DownloadResult> allTemplates = listCachedTemplates;
        ArrayList<String> cachedKeys = listCachedTemplates(context);
        if (cachedKeys == null) {
            cachedKeys = new ArrayList<>();
        }

        DownloadResult mid = this.findCached(cachedKeys);
        if (mid != null) {
            return CollectionsKt.listOf(new DownloadResult[]{mid});
        } else {
            if (allTemplates != null) {
                int idx = 0;
                for (DownloadResult item : allTemplates) {
                    if (!CollectionsKt.contains(cachedKeys, item.getKey())) {
                        return INSTANCE.pageFrom(idx);
                    }

                    ++idx;
                }
            }

            return null;
        }
    }

    /**
     * Follows the same steps as getCachedList, but once every template is used it starts a
     * wrapping page at a random index instead of returning null. For example, with size 10 and
     * offset 8, the page holds indices 8, 9, 0, 1, 2, 3 and 4.
     */
    public final List<DownloadResult> randomPage(Context context) {
        List<DownloadResult> allTemplates = listCachedTemplates;
        ArrayList<String> cachedKeys = listCachedTemplates(context);
        if (cachedKeys == null) {
            cachedKeys = new ArrayList<>();
        }

        DownloadResult mid = this.findCached(cachedKeys);
        if (mid != null) {
            return CollectionsKt.listOf(new DownloadResult[]{mid});
        } else {
            if (allTemplates != null) {
                int idx = 0;
                for (DownloadResult item : allTemplates) {
                    if (!CollectionsKt.contains(cachedKeys, item.getKey())) {
                        return INSTANCE.pageFrom(idx);
                    }

                    ++idx;
                }
            }

            if (allTemplates == null) {
                return null;
            } else if (allTemplates.size() < 1) {
                return null;
            } else {
                int offset = new Random().nextInt(allTemplates.size());
                return INSTANCE.getRandomPage(offset);
            }
        }
    }

    // Up to seven templates starting at the given index.
    public final List<DownloadResult> pageFrom(int start) {
        // A start at or beyond the list size yields an empty list, and the method returns null
        // only when no templates are loaded.
        ArrayList<DownloadResult> src = listCachedTemplates;
        if (src == null) {
            return null;
        } else {
            ArrayList<DownloadResult> list = new ArrayList<>();
            int picked = 0;
            IntIterator iterator = RangesKt.until(start, src.size()).iterator();

            while(iterator.hasNext()) {
                list.add(src.get(iterator.nextInt()));
                ++picked;
                if (picked >= 7) {
                    break;
                }
            }

            return list;
        }
    }

    // Up to seven templates starting at the given index, wrapping around to the start of the list.
    public final List<DownloadResult> getRandomPage(int seed) {
        // A seed outside 0 to size-1 leaves the list null, so the caller gets null. The second
        // loop wraps to the indices before the seed until seven items are picked or the list runs
        // out.
        ArrayList<DownloadResult> src = listCachedTemplates;
        ArrayList<DownloadResult> list = null;
        if (src == null) {
            return null;
        }

        if (seed >= 0 && seed < src.size()) {
            list = new ArrayList<>();
            IntIterator index = RangesKt.until(seed, src.size()).iterator();
            int picked = 0;
            while (index.hasNext()) {
                list.add(src.get(index.nextInt()));
                if (++picked >= 7) {
                    return list;
                }
            }

            if (seed > 0) {
                IntIterator head = RangesKt.until(0, seed).iterator();
                while (head.hasNext()) {
                    list.add(src.get(head.nextInt()));
                    if (++picked >= 7) {
                        return list;
                    }
                }
            }
        }

        return list;
    }

    /**
     * Tries only the externally supplied key. It proceeds only when ShareDialogFragment reports
     * enabled, the key is non-empty and the key is not already in the used list. Each such attempt
     * reports an event, and the method returns the matching template, or null if no template has
     * that key.
     */
    public final DownloadResult findCached(ArrayList<String> cachedKeys) {
        if (!ShareDialogFragment.isEnabled()) {
            return null;
        } else {
            String key = this.getCachedKey();
            boolean keyMissing = key == null || key.length() == 0;

            if (!keyMissing && (cachedKeys == null || cachedKeys.isEmpty() || !cachedKeys.contains(key))) {
                DownloadResult item = this.findByKey(key);
                String challenge = StringUtils.INSTANCE("");
                String foundKey = item != null ? key : null;
                String result = StringUtils.INSTANCE(item != null ? "" : "");
                ArrayList<DownloadResult> templates = listCachedTemplates;
                // With no list loaded, this is null, and String.valueOf then passes the text
                // "null" to the event.
                Integer templateCount = templates != null ? Integer.valueOf(templates.size()) : null;

                EventReporter.create$default(challenge, null, null, null, foundKey, null, null, null, null, result, null, null, key, String.valueOf(templateCount), null, null, 52718, null);
                return item;
            }

            return null;
        }
    }

    /**
     * Linear search that returns the first template whose key matches, comparing with null-safe
     * equality, and returns null for an empty key or an unloaded list.
     */
    public final DownloadResult findByKey(String key) {
        if (key == null || key.length() == 0) {
            return null;
        } else {
            Iterable<DownloadResult> templates = listCachedTemplates;
            if (templates != null) {
                for (DownloadResult item : templates) {
                    if (Intrinsics.areEqual(item.getKey(), key)) {
                        return item;
                    }
                }
            }

            return null;
        }
    }
}
