/*
 * Keeps the state for a grouped item catalogue and loads that state from a server, falling back to
 * file caches. The state is a list of groups, pages of items keyed by group id, the selected page
 * and item, and a history list with a selected index that is saved to shared preferences. The
 * blocking fetch methods run on a worker thread: they request JSON, parse it with Gson and, when
 * the response is non-empty, write it to a file cache with a timestamp. Coroutine wrappers run
 * those fetches on the IO dispatcher and copy the results into the in-memory collections.
 * checkCache chains the wrappers to load every group's first page and preload its first items, and
 * Holder gives one lazily created shared instance that findItemPosition searches.
 */
package app.data.DownloadResult.Keys.helpers;

import android.app.Application;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.ViewModel;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.renderer.RendererBean$1;
import app.adapter.list.bind.renderer.RendererBean$10;
import app.adapter.list.bind.renderer.RendererBean$12;
import app.adapter.list.bind.renderer.RendererBean$4$1;
import app.adapter.list.bind.renderer.RendererBean$4$1_;
import app.data.DownloadResult.Keys.api.ApiService;
import app.data.DownloadResult.Keys.cache.FileCacheUtils;
import app.adapter.list.bind.api.ServerConfig;
import app.data.DownloadResult.Keys.helpers.preload.ItemPreloader;
import app.core.common.network.upload.ApiClient;
import app.core.common.network.upload.ApiException;

import app.AppContextHolder;
import lib.utils.common.util.NetworkUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class RendererBean extends ViewModel {
    /**
     * Path, preference-name, key and format-string constants; each is set once in the static
     * initializer from StringDecoder.
     */
    public static final String LIST_PATH;
    public static final String handler;
    public static final String CONFIG_PATH;
    public static final String cancelButton;
    public static final String KEY_SHOW_TIP;
    public static final String KEY_SHOW_GUIDE;
    public static final String KEY_SHOW_BADGE;
    public static final String adUnitId;
    public static final String closeAnimator;
    public static final String KEY_FIRST_COUNT;
    public static final String getPairLiveData;
    public static final String groupsCacheFile;
    public static final String groupByFlag;
    public static final String editType;
    public static final String cancelable;
    /**
     * Gives access to the shared lazily created instance; findItemPosition goes through it rather
     * than through this.
     */
    public static final Holder TEMPLATE_KEY;
    /**
     * Built on first getValue under a lock, so concurrent first callers receive one instance; it
     * is constructed directly, not through a ViewModelProvider.
     */
    public static final Lazy<RendererBean> dismissOnTouch;

    /**
     * Currently selected item; only read and written through its accessors here.
     */
    public FilterItem selectedItem;
    /**
     * Plain flag exposed through isCacheDirName and setCacheDirName; nothing else in this class
     * reads it.
     */
    public boolean CACHE_DIR_NAME;
    public Toaster currentPage;
    public final Application app = AppContextHolder.getApplication();
    /**
     * Group list that loadAdsRaw replaces in place; getList returns this same list object, so
     * callers see later reloads.
     */
    public final ArrayList<WatermarkLayer> historyItems = new ArrayList<>();
    /**
     * Pages keyed by group id, one entry per loadPage call; a group with an empty response maps to
     * an empty list rather than being absent.
     */
    public final HashMap<Integer, ArrayList<Toaster>> createView = new HashMap<>();

    /**
     * History entries, newest first after addHistory; saveBindAds writes the whole list to
     * preferences after each change.
     */
    public List<String> bindAds = new ArrayList<>();

    /**
     * Evaluated after bindAds is initialised, and that list starts empty, so a new instance begins
     * with -1, meaning no selection.
     */
    public int selectedIndex = this.bindAds.isEmpty() ? -1 : 0;

    /**
     * Sets of string ids keyed by page number, filled only through putPage.
     */
    public final HashMap<Integer, HashSet<String>> pageIndexMap = new HashMap<>();

    public String lastQuery = StringDecoder.decode("");

    /**
     * Set to the time the instance is created; it changes only through setLastCleanTime.
     */
    public long lastCleanTime = System.currentTimeMillis();

    static {
        // The first two decoded values are not stored; the later calls fill the constants, which
        // later code depends on.
        StringDecoder.decode("");
        StringDecoder.decode("");
        LIST_PATH = StringDecoder.decode("");
        handler = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        CONFIG_PATH = StringDecoder.decode("");
        cancelButton = StringDecoder.decode("");
        KEY_SHOW_TIP = StringDecoder.decode("");
        KEY_SHOW_GUIDE = StringDecoder.decode("");
        KEY_SHOW_BADGE = StringDecoder.decode("");
        adUnitId = StringDecoder.decode("");
        closeAnimator = StringDecoder.decode("");
        KEY_FIRST_COUNT = StringDecoder.decode("");
        getPairLiveData = StringDecoder.decode("");
        groupsCacheFile = StringDecoder.decode("");
        groupByFlag = StringDecoder.decode("");
        editType = StringDecoder.decode("");
        cancelable = StringDecoder.decode("");
        TEMPLATE_KEY = new Holder();
        dismissOnTouch = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new RendererBean());
    }

    public final Toaster getCurrentPage() {
        return this.currentPage;
    }

    public final void setCurrentPage(final Toaster currentPage) {
        this.currentPage = currentPage;
    }

    public final FilterItem getSelectedItem() {
        return this.selectedItem;
    }

    public final void setSelectedItem(final FilterItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    public final boolean isCacheDirName() {
        return this.CACHE_DIR_NAME;
    }

    public final void setCacheDirName(final boolean value) {
        this.CACHE_DIR_NAME = value;
    }

    public final String getLastQuery() {
        return this.lastQuery;
    }

    public final void setLastQuery(final String lastQuery) {
        this.lastQuery = lastQuery;
    }

    public final long getLastCleanTime() {
        return this.lastCleanTime;
    }

    public final void setLastCleanTime(final long lastCleanTime) {
        this.lastCleanTime = lastCleanTime;
    }

    /**
     * Returns null when nothing has been put for that page.
     */
    public final HashSet<String> fullScreen(final int page) {
        return this.pageIndexMap.get(page);
    }

    /**
     * Replaces any set already stored for that page; the set is kept as given.
     */
    public final void putPage(final int page, final HashSet<String> ids) {
        this.pageIndexMap.put(page, ids);
    }

    public final ArrayList<WatermarkLayer> getList() {
        return this.historyItems;
    }

    public final List<String> getBindAds() {
        return this.bindAds;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(final int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Each flag reads as true until the matching mark method stores false, so something is shown
     * until it has been marked once; all three use the same preference file.
     */
    public final boolean shouldShowBadge() {
        return CommonSharedPrefs.getBoolean(cancelButton, this.app, KEY_SHOW_BADGE, true);
    }

    public final void markBadgeShown() {
        CommonSharedPrefs.putBoolean(cancelButton, this.app, KEY_SHOW_BADGE, false);
    }

    public final boolean shouldShowTip() {
        return CommonSharedPrefs.getBoolean(cancelButton, this.app, KEY_SHOW_TIP, true);
    }

    public final void markTipShown() {
        CommonSharedPrefs.putBoolean(cancelButton, this.app, KEY_SHOW_TIP, false);
    }

    public final boolean shouldShowGuide() {
        return CommonSharedPrefs.getBoolean(cancelButton, this.app, KEY_SHOW_GUIDE, true);
    }

    public final void markGuideShown() {
        CommonSharedPrefs.putBoolean(cancelButton, this.app, KEY_SHOW_GUIDE, false);
    }

    /**
     * True only when both stored counts are positive; for example, counts 3 and 0 give a minimum
     * of 0 and so false. Both counts stay 0 until parseAdConfig stores them.
     */
    public final boolean isConfigValid() {
        return Math.min(CommonSharedPrefs.getInt(closeAnimator, this.app, KEY_FIRST_COUNT, 0),
                CommonSharedPrefs.getInt(closeAnimator, this.app, getPairLiveData, 0)) > 0;
    }

    /**
     * Rebuilds bindAds from the saved history string; the entries are appended to whatever the
     * list already holds.
     */
    public final void createCache() {
        final String historyStr = CommonSharedPrefs.getString(cancelButton, this.app, adUnitId, "");
        boolean addFirst;
        // An empty stored string, as written by saveBindAds for an empty list, means there is no
        // history and the selection is left unchanged.
        if (historyStr.length() == 0) {
            addFirst = true;
        }
        else {
            addFirst = false;
        }
        if (addFirst) {
            return;
        }
        // Splits on the decoded separator; the split can produce empty or whitespace-only pieces,
        // which the loop below drops.
        final List<String> items = StringsKt.split(historyStr, new String[] { StringDecoder.decode("") }, false, 0);
        for (final String item : items) {
            boolean add;
            if (item.length() > 0) {
                add = true;
            }
            else {
                add = false;
            }
            if (add && !StringsKt.isBlank(item)) {
                this.bindAds.add(item);
            }
        }
        // Restoring a history selects its first entry.
        this.selectedIndex = 0;
    }

    /**
     * For example, with [a, b, c] calling addHistory("b") only moves the selection to 1 and saves
     * nothing; addHistory("d") gives [d, a, b, c] with index 0 and saves the list.
     */
    public final void addHistory(final String item) {
        if (this.bindAds.contains(item)) {
            this.selectedIndex = this.bindAds.indexOf(item);
        }
        else {
            this.bindAds.add(0, item);
            this.selectedIndex = 0;
            this.saveBindAds();
        }
    }

    /**
     * Indices outside the list are ignored and nothing is saved. For example, with [a, b, c, d]
     * and index 2 selected, removing 0 gives [b, c, d] with index 1, so c stays selected; removing
     * the selected entry resets the selection to 0; removing the last remaining entry sets it to
     * -1.
     */
    public final void removeHistory(final int index) {
        if (index >= 0 && index <= this.bindAds.size() - 1) {
            this.bindAds.remove(index);
            if (this.bindAds.isEmpty()) {
                this.selectedIndex = -1;
                this.saveBindAds();
                return;
            }
            final int current = this.selectedIndex;
            if (index == current) {
                this.selectedIndex = 0;
            }
            else if (index < current) {
                this.selectedIndex = current - 1;
            }
            this.saveBindAds();
        }
    }

    /**
     * Writes every entry followed by ";", so an empty list stores an empty string.
     */
    public final void saveBindAds() {
        final StringBuilder stringBuilder = new StringBuilder();
        for (final String item : this.bindAds) {
            stringBuilder.append(item).append(";");
        }
        final String reduce = stringBuilder.toString();
        CommonSharedPrefs.putString(cancelButton, this.app, adUnitId, reduce);
    }

    /**
     * Writes the raw group-list JSON to the file that getCacheResult reads and stores the write
     * time under editType.
     */
    public final void saveFromJson(final String jsonStr) {
        FileCacheUtils.writeText(AppContextHolder.getApplication(), jsonStr, groupsCacheFile);
        CommonSharedPrefs.putLong(cancelButton, this.app, editType, System.currentTimeMillis());
    }

    /**
     * The page number fills the groupByFlag format to name the file and the cancelable format to
     * name the timestamp key. isPageCached and fetchFallbackPage build the same two names.
     */
    public final void saveSearch(final String jsonStr, final int page) {
        final String format = String.format(groupByFlag, Arrays.copyOf(new Object[] { String.valueOf(page) }, 1));
        FileCacheUtils.writeText(AppContextHolder.getApplication(), jsonStr, format);
        final String format1 = String.format(cancelable, Arrays.copyOf(new Object[] { String.valueOf(page) }, 1));
        CommonSharedPrefs.putLong(cancelButton, this.app, format1, System.currentTimeMillis());
    }

    // a cached page counts as fresh for one hour
    public final boolean isPageCached(final int page) {
        // The key must be built exactly as in saveSearch, or the timestamp is never found.
        final String format = String.format(cancelable, Arrays.copyOf(new Object[] { String.valueOf(page) }, 1));
        final long currentTime = System.currentTimeMillis();
        final long lastTime = CommonSharedPrefs.getLong(cancelButton, this.app, format, 0L);
        // For example, a page saved 30 minutes ago gives 1,800,000 ms, which is under the limit,
        // so it is fresh. A page that was never saved reads 0, so the difference is the whole
        // current epoch time and the result is false.
        return currentTime - lastTime < 3600000L;
    }

    /**
     * Returns null when the page timestamp has expired, even if the file still exists. It also
     * returns null when the file is missing or blank, or when Gson cannot parse it.
     */
    public final ResourceIds fetchFallbackPage(final int page) {
        if (!this.isPageCached(page)) {
            return null;
        }
        final String format = String.format(groupByFlag, Arrays.copyOf(new Object[] { String.valueOf(page) }, 1));
        // The page file is found by the same formatted name that saveSearch writes to.
        final String text = FileCacheUtils.readText(AppContextHolder.getApplication(), format, 10485760L);
        if (text != null && !StringsKt.isBlank(text)) {
            try {
                return new Gson().fromJson(text, ResourceIds.class);
            }
            catch (Exception ee) {
                ee.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Returns null for anything that is not a JSONObject or that Gson cannot parse; parse errors
     * are swallowed.
     */
    public final GroupListResponse parseSubscription(final Object obj) {
        GroupListResponse dataEntity = null;
        if (obj instanceof JSONObject) {
            try {
                dataEntity = new Gson().fromJson(obj.toString(), GroupListResponse.class);
            }
            catch (Exception ex) {}
            // Only a response with a positive count and a non-empty list replaces the file cache,
            // so an empty reply cannot erase earlier cached data.
            if (dataEntity != null && dataEntity.getHistoryItemsRaw() > 0 && !dataEntity.getList().isEmpty()) {
                this.saveFromJson(obj.toString());
            }
        }
        return dataEntity;
    }

    /**
     * Both counts are saved before returning, so isConfigValid reflects the latest configuration.
     * A parse failure returns null and leaves the saved counts unchanged.
     */
    public final AdConfig parseAdConfig(final Object obj) {
        AdConfig dataEntity = null;
        if (obj instanceof JSONObject) {
            try {
                final AdConfig entity = new Gson().fromJson(obj.toString(), AdConfig.class);
                CommonSharedPrefs.putInt(closeAnimator, this.app, KEY_FIRST_COUNT, entity.getFirstCount());
                CommonSharedPrefs.putInt(closeAnimator, this.app, getPairLiveData, entity.getSecondCount());
                dataEntity = entity;
            }
            catch (Exception ex) {}
        }
        return dataEntity;
    }

    /**
     * Works like parseSubscription, but a non-empty page is cached per page through saveSearch,
     * which makes fetchFallbackPage usable for that page for the next hour.
     */
    public final ResourceIds parsePage(final Object obj, final int page) {
        ResourceIds dataEntity = null;
        if (obj instanceof JSONObject) {
            try {
                dataEntity = new Gson().fromJson(obj.toString(), ResourceIds.class);
            }
            catch (Exception ex) {}
            if (dataEntity != null && dataEntity.getHistoryItemsRaw() > 0 && !dataEntity.getList().isEmpty()) {
                this.saveSearch(obj.toString(), page);
            }
        }
        return dataEntity;
    }

    /**
     * Parses without caching and returns null for input that is not a JSONObject or that fails to
     * parse.
     */
    public final MenuActionListener parseMenu(final Object obj) {
        MenuActionListener dataEntity = null;
        if (obj instanceof JSONObject) {
            try {
                dataEntity = new Gson().fromJson(obj.toString(), MenuActionListener.class);
            }
            catch (Exception ex) {}
        }
        return dataEntity;
    }

    /**
     * Parses into QueryResponse without caching, with the same null results as parseMenu.
     */
    public final QueryResponse parseAdConfigNullable(final Object obj) {
        QueryResponse dataEntity = null;
        if (obj instanceof JSONObject) {
            try {
                dataEntity = new Gson().fromJson(obj.toString(), QueryResponse.class);
            }
            catch (Exception ex) {}
        }
        return dataEntity;
    }

    /**
     * Joins the base URL and the file name, adding "/" between them unless the base already ends
     * with the decoded suffix.
     */
    public final String buildPath(final String fileName) {
        final String baseUrl = ServerConfig.getBaseUrl();
        String format;
        if (StringsKt.endsWith(baseUrl, StringDecoder.decode(""), false)) {
            format = baseUrl + fileName;
        }
        else {
            format = baseUrl + "/" + fileName;
        }
        return format;
    }

    // when refresh is set, the cached list is tried before the network
    @WorkerThread
    public final GroupListResponse fetchList(final boolean refresh) throws ApiException {
        GroupListResponse response;
        // Without a network connection the file cache is the only source.
        if (NetworkUtils.isNetworkAvailable(AppContextHolder.getApplication())) {
            if (refresh) {
                // In refresh mode a parsable cache file is returned without contacting the server;
                // the network is used only when the cache is missing or unreadable.
                response = this.getCacheResult();
                if (response == null) {
                    response = ApiClient.requestJson(this.buildPath(LIST_PATH), RendererBean$7.INSTANCE,
                            o -> this.parseSubscription(o));
                }
            }
            else {
                // In normal mode the network comes first. An ApiException is passed on to the
                // caller, and any other failure falls back to the cache file.
                try {
                    response = ApiClient.requestJson(this.buildPath(LIST_PATH), RendererBean$1.INSTANCE,
                            o -> this.parseSubscription(o));
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    if (ex instanceof ApiException) {
                        throw (ApiException) ex;
                    }
                    response = this.getCacheResult();
                }
            }
        }
        else {
            response = this.getCacheResult();
        }
        // Every path that found nothing ends in an ApiException with code -994, so callers never
        // receive null.
        if (response == null) {
            throw new ApiException(-994, StringDecoder.decode(""));
        }
        return response;
    }

    public final GroupListResponse getCacheResult() {
        final String text = FileCacheUtils.readText(AppContextHolder.getApplication(), groupsCacheFile, 10485760L);
        if (text != null && !StringsKt.isBlank(text)) {
            try {
                return new Gson().fromJson(text, GroupListResponse.class);
            }
            catch (Exception ee) {
                ee.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Loads one page for the given group id. With a network, a server ApiException is rethrown and
     * any other failure falls back to the page cache; without a network only the cache is used.
     * This cache is ignored once it is more than an hour old.
     */
    @WorkerThread
    public final ResourceIds fetchItem(final int page) throws ApiException {
        ResourceIds resourceIds;
        if (NetworkUtils.isNetworkAvailable(AppContextHolder.getApplication())) {
            try {
                resourceIds = ApiClient.requestJson(this.buildPath(handler), new RendererBean$6(page),
                        o -> this.parsePage(o, page));
            }
            catch (Exception ex) {
                ex.printStackTrace();
                if (ex instanceof ApiException) {
                    throw (ApiException) ex;
                }
                resourceIds = this.fetchFallbackPage(page);
            }
        }
        else {
            resourceIds = this.fetchFallbackPage(page);
        }
        // As in fetchList, a missing result becomes an ApiException with code -994 rather than
        // null.
        if (resourceIds == null) {
            throw new ApiException(-994, StringDecoder.decode(""));
        }
        return resourceIds;
    }

    /**
     * Every failure, including the ApiException that requestJson may throw, is swallowed and gives
     * null. On success parseAdConfig has already saved the counts.
     */
    public final AdConfig fetchAdConfig() {
        AdConfig config = null;
        try {
            config = ApiClient.requestJson(this.buildPath(CONFIG_PATH), RendererBean$12.INSTANCE,
                    o -> this.parseAdConfig(o));
        }
        catch (Exception ex) {}
        return config;
    }

    /**
     * A missing or empty page gives a new empty list. A non-empty page gives the list stored in
     * createView itself, so changes to it alter the cached page.
     */
    public final ArrayList<Toaster> getPageList(final int page) {
        final ArrayList<Toaster> list = this.createView.get(page);
        return list == null || list.isEmpty() ? new ArrayList<>() : list;
    }

    /**
     * Returns null when the page is unknown or the index is out of range; the
     * IndexOutOfBoundsException is swallowed.
     */
    public final Toaster getPageItem(final int page, final int index) {
        Toaster item = null;
        try {
            final ArrayList<Toaster> list = this.createView.get(page);
            if (list != null) {
                item = list.get(index);
            }
        }
        catch (Exception ex) {}
        return item;
    }

    /**
     * Returns the item's index within its page, paired with that page; it returns null when any id
     * is empty or when no match is found.
     */
    public final Pair<Integer, Toaster> findItemPosition(final String groupId, final String pageId, final String itemId) {
        if (groupId.length() > 0 && pageId.length() > 0 && itemId.length() > 0) {
            // Searches the shared instance's groups and pages, not this instance's, so it finds
            // only what was loaded into the Holder instance.
            for (final WatermarkLayer group : TEMPLATE_KEY.getInstance().getList()) {
                if (Intrinsics.areEqual(String.valueOf(group.getId()), groupId)) {
                    // The group id is used as the key into the page map, matching how loadPage
                    // stores pages.
                    for (final Toaster page : TEMPLATE_KEY.getInstance().getPageList(group.getId())) {
                        if (Intrinsics.areEqual(String.valueOf(page.getId()), pageId)) {
                            final Iterator<FilterItem> iterator = page.getItems().iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                final FilterItem item = iterator.next();
                                final int next = index + 1;
                                // index can only become negative after integer overflow, and then
                                // an exception is thrown instead of returning a wrong position.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                if (Intrinsics.areEqual(String.valueOf(item.getId()), itemId)) {
                                    // For example, if the item is third in the page's items, the
                                    // result is (2, page).
                                    return new Pair<>(index, page);
                                }
                                index = next;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Runs fetchList on the IO dispatcher and copies the groups into historyItems. The caller
     * suspends until this is done, and checkCache relies on the result.
     */
    public final Object loadAdsRaw(final boolean isRefresh, final Continuation<? super ArrayList<WatermarkLayer>> continuation) {
        final class LoadGroupsTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super ArrayList<WatermarkLayer>>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(final Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // This task has no suspension points, so it only ever runs in state 0; any other
                // state is an error.
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(result);
                try {
                    final GroupListResponse response = RendererBean.this.fetchList(isRefresh);
                    // A non-empty response replaces the stored groups, and an empty one clears
                    // them; in both cases getList matches what is returned.
                    if (response.getHistoryItemsRaw() > 0 && !response.getList().isEmpty()) {
                        RendererBean.this.getList().clear();
                        RendererBean.this.getList().addAll(response.getList());
                        return response.getList();
                    }
                    RendererBean.this.getList().clear();
                    RendererBean.this.getList().addAll(new ArrayList<WatermarkLayer>());
                    return new ArrayList<>();
                }
                catch (ApiException ex) {
                    // On an ApiException the empty result is returned but historyItems keeps its
                    // previous contents.
                    return new ArrayList<>();
                }
            }

            LoadGroupsTask(final Continuation<?> completion) {
                super(2, (Continuation<Object>) completion);
            }

            @Override
            public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadGroupsTask(completion);
            }

            @Override
            public final Object invoke(final CoroutineScope scope, final Continuation<? super ArrayList<WatermarkLayer>> completion) {
                return ((LoadGroupsTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadGroupsTask(null), continuation);
    }

    /**
     * Hands the old items to RendererBean$10 on the Default dispatcher, which is meant for CPU
     * work, and returns its result.
     */
    public final Object parseCache(final ArrayList<FilterItem> oldItems, final Continuation<? super ArrayList<FilterItem>> continuation) {
        return BuildersKt.withContext(Dispatchers.getDefault(), new RendererBean$10((ArrayList) oldItems, null), (Continuation) continuation);
    }

    /**
     * Fetches one page on the IO dispatcher and records the result in createView under pageIndex,
     * which is a group id when called from checkCache.
     */
    public final Object loadPage(final int pageIndex, final Continuation<? super ArrayList<Toaster>> continuation) {
        final class LoadPageTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super ArrayList<Toaster>>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(final Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(result);
                try {
                    final ResourceIds nonNull = RendererBean.this.fetchItem(pageIndex);
                    if (nonNull.getHistoryItemsRaw() > 0 && !nonNull.getList().isEmpty()) {
                        // Caching the pages here is what lets getPageList, getPageItem and
                        // findItemPosition see them later.
                        RendererBean.this.createView.put(pageIndex, nonNull.getList());
                        return nonNull.getList();
                    }
                    // An empty reply is stored as an empty list, so getPageList and a later check
                    // can tell a loaded but empty page from one never loaded.
                    RendererBean.this.createView.put(pageIndex, new ArrayList<>());
                    return new ArrayList<>();
                }
                catch (ApiException ex) {
                    // On an ApiException createView is not touched, so any earlier pages for this
                    // index stay.
                    return new ArrayList<>();
                }
            }

            LoadPageTask(final Continuation<?> completion) {
                super(2, (Continuation<Object>) completion);
            }

            @Override
            public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadPageTask(completion);
            }

            @Override
            public final Object invoke(final CoroutineScope scope, final Continuation<? super ArrayList<Toaster>> completion) {
                return ((LoadPageTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadPageTask(null), continuation);
    }

    /**
     * Sends a form upload on the IO dispatcher, using the form built from indexKey by ApiService
     * and the extra field from extraKey, and returns the parsed MenuActionListener.
     */
    public final Object loadAdsInternal(final String indexKey, final String extraKey, final Continuation<? super MenuActionListener> continuation) {
        final class LoadAdsTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super MenuActionListener>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(final Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(result);
                // The endpoint comes from buildPath like the other requests; the parser object
                // keeps a reference to this instance for decoding the response.
                return ApiClient.uploadFormWithDefaults(RendererBean.this.buildPath(StringDecoder.decode("")),
                        ApiService.INSTANCE.getIndex(indexKey),
                        new RendererBean$4$1(extraKey), null, null,
                        new RendererBean$4$1_(RendererBean.this),
                        false, 88, null);
            }

            LoadAdsTask(final Continuation<?> completion) {
                super(2, (Continuation<Object>) completion);
            }

            @Override
            public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadAdsTask(completion);
            }

            @Override
            public final Object invoke(final CoroutineScope scope, final Continuation<? super MenuActionListener> completion) {
                return ((LoadAdsTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadAdsTask(null), continuation);
    }

    /**
     * Sends the key to the query endpoint on the IO dispatcher. Exceptions from requestJson are
     * not caught here and reach the caller.
     */
    public final Object query(final String key, final Continuation<? super QueryResponse> continuation) {
        final class QueryTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super QueryResponse>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(final Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(result);
                return ApiClient.requestJson(RendererBean.this.buildPath(StringDecoder.decode("")),
                        new RendererBean$9$1(key),
                        new RendererBean$9$1_(RendererBean.this));
            }

            QueryTask(final Continuation<?> completion) {
                super(2, (Continuation<Object>) completion);
            }

            @Override
            public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new QueryTask(completion);
            }

            @Override
            public final Object invoke(final CoroutineScope scope, final Continuation<? super QueryResponse> completion) {
                return ((QueryTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return BuildersKt.withContext(Dispatchers.getIO(), new QueryTask(null), continuation);
    }

    // loads all groups, then each group's first page, and preloads the first items of it
    public final void checkCache() {
        // Resumable task with three states: 0 loads groups, 1 resumes with the group list, and 2
        // resumes with one group's pages. The iterator and owner are kept in fields so that the
        // loop can continue after each suspension.
        final class PreloadTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public Object savedIterator;
            public int label;
            public Object savedOwner;

            @Override
            public final Object invokeSuspend(Object result) {
                final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // state 0 starts the work, 1 continues from the group load, 2 continues with a
                // page result; any other state throws.
                final int state = this.label;
                RendererBean owner;
                Iterator iterator;
                resume: {
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                throw new IllegalStateException(StringDecoder.decode(""));
                            }
                            // When resumed in state 2, the saved iterator and owner are restored
                            // and control jumps straight to the page-handling loop below.
                            iterator = (Iterator) this.savedIterator;
                            owner = (RendererBean) this.savedOwner;
                            ResultKt.throwOnFailure(result);
                            break resume;
                        }
                        ResultKt.throwOnFailure(result);
                    }
                    else {
                        ResultKt.throwOnFailure(result);
                        final RendererBean self = RendererBean.this;
                        this.label = 1;
                        // Loads groups without refresh, so the network is tried first. If
                        // loadAdsRaw suspends, the task returns and later resumes in state 1 with
                        // the list.
                        result = self.loadAdsRaw(false, this);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    // An empty group list, which includes every failed load, ends the task without
                    // loading any page.
                    final ArrayList groups = (ArrayList) result;
                    if (groups.isEmpty()) {
                        return Unit.INSTANCE;
                    }
                    owner = RendererBean.this;
                    iterator = groups.iterator();
                    if (!iterator.hasNext()) {
                        return Unit.INSTANCE;
                    }
                    // Pages are loaded one group at a time, in list order; each call may suspend
                    // and resume this task in state 2.
                    final int groupId = ((WatermarkLayer) iterator.next()).getId();
                    this.savedOwner = owner;
                    this.savedIterator = iterator;
                    this.label = 2;
                    final Object pageResult = owner.loadPage(groupId, this);
                    if (pageResult == suspended) {
                        return suspended;
                    }
                    result = pageResult;
                }
                while (true) {
                    final ArrayList pages = (ArrayList) result;
                    if (!pages.isEmpty()) {
                        // Only the first page of each group is used for preloading.
                        final ArrayList<FilterItem> items = ((Toaster) pages.get(0)).getItems();
                        if (!items.isEmpty()) {
                            // at most four items of a page are preloaded
                            int count = 4;
                            // For example, a page with 2 items preloads 2, and a page with 10
                            // items preloads 4.
                            if (items.size() <= 4) {
                                count = items.size();
                            }
                            for (int i = 0; i < count; i++) {
                                ItemPreloader.INSTANCE.preload(items.get(i));
                            }
                        }
                    }
                    // The task ends after the last group's page has been handled.
                    if (!iterator.hasNext()) {
                        return Unit.INSTANCE;
                    }
                    final int groupId = ((WatermarkLayer) iterator.next()).getId();
                    this.savedOwner = owner;
                    this.savedIterator = iterator;
                    this.label = 2;
                    final Object pageResult = owner.loadPage(groupId, this);
                    // A suspended page load leaves the loop, and the task resumes in state 2 when
                    // that load completes.
                    if (pageResult == suspended) {
                        break;
                    }
                    result = pageResult;
                }
                return suspended;
            }

            PreloadTask(final Continuation<?> completion) {
                super(2, (Continuation<Object>) completion);
            }

            @Override
            public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new PreloadTask(completion);
            }

            @Override
            public final Object invoke(final CoroutineScope scope, final Continuation<? super Unit> completion) {
                return ((PreloadTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Launched on GlobalScope, so the work is not cancelled with a ViewModel scope, and the
        // caller does not wait for it.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreloadTask(null));
    }

    /**
     * Accessor for the shared instance held by dismissOnTouch.
     */
    public static final class Holder {
        public Holder() {}

        public final RendererBean getInstance() {
            // The first call creates the instance and later calls return that same one.
            return dismissOnTouch.getValue();
        }
    }
}
