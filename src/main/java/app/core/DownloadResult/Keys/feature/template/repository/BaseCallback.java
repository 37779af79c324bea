/*
 * Acts as one shared repository that fetches template lists, pages and categories from the server
 * through ApiClient.requestJson, turns the JSON replies into BitmapTransitionView results, and
 * caches them. Request URLs come from handler or buildCachePath, which join ServerConfig's base
 * URL with a path constant. Cached replies are saved as text files through FileCacheUtils, each
 * paired with a save-time stamp in SharedPreferences. loadList and fetchPageWithTime use a cached
 * file only while isCacheValid or isTimeValid finds that stamp younger than RemoteConfig's hour
 * count. Per-key integer records are kept as one serialized preference string, and template use
 * records live in the template database's DAO.
 */
package app.core.DownloadResult.Keys.feature.template.repository;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.core.util.SparseIntArrayKt;

import com.bramerel.edit.free.CameraApp;
import com.bramerel.edit.free.db.TemplateDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.api.ServerConfig;
import app.adapter.list.bind.view.model.BaseCallback.renderer.RendererBean;
import app.core.DownloadResult.Keys.model.Entry;
import app.core.common.network.upload.ApiClient;
import app.core.common.network.upload.ApiException;
import app.adapter.list.bind.network.BitmapTransitionView;
import app.core.DownloadResult.Keys.settings.RemoteConfig;
import app.data.DownloadResult.Keys.cache.FileCacheUtils;
import app.ui.DownloadResult.Keys.manager.EventBusHelper;
import app.core.DownloadResult.Keys.util.FileUtils;
import app.core.common.base.util.ByteEncoder;
import app.ad.slot.adlist.dao.adlist.Callback2;
import app.ad.slot.adlist.dao.slot.TemplateUseRecord;
import app.data.template.model.page.Page;
import app.AppContextHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class BaseCallback {
   /**
    * File-cache names and preference keys: the _FORMAT ones are String.format patterns filled with
    * a type number, and the _PREFIX ones are followed by an id.
    */
   public static final String CATEGORY_CACHE_PREFIX;
   public static final String LIST_CACHE_KEY;
   public static final String TYPE_CACHE_KEY_FORMAT;
   public static final String CATEGORY_TIME_PREFIX;
   public static final String LAST_CLEAN_TIME_KEY;
   public static final String LAST_UPDATE_KEY;
   public static final String TYPE_TIME_KEY_FORMAT;
   public static final String PREF_RECORDS_KEY;
   /**
    * KEY_PREFIX seeds the per-id cache file name and is also passed to handler as the request path
    * in loadList.
    */
   public static final String KEY_PREFIX;
   /**
    * Request paths that handler or buildCachePath append to the base URL.
    */
   public static final String CATEGORY_LIST_PATH;
   public static final String PAGE_URL_PATH;
   public static final String DETAIL_LIST_PATH;
   public static final String ALL_TYPES_PATH;
   public static final String TYPE_PATH;
   public static final String CLEAR_PATH;
   public static final String LIST_PATH;
   public static final String LIST_PATH_ALT;
   public static final BaseCallback INSTANCE;
   public static final Lazy prefsDelegate;

   static {
      StringDecoder.jpegQuality("");
      // Each key and path constant is resolved once, when the class is initialized, through
      // StringDecoder.jpegQuality.
      CATEGORY_CACHE_PREFIX = StringDecoder.jpegQuality("");
      StringDecoder.jpegQuality("");
      LIST_CACHE_KEY = StringDecoder.jpegQuality("");
      TYPE_CACHE_KEY_FORMAT = StringDecoder.jpegQuality("");
      CATEGORY_TIME_PREFIX = StringDecoder.jpegQuality("");
      LAST_CLEAN_TIME_KEY = StringDecoder.jpegQuality("");
      LAST_UPDATE_KEY = StringDecoder.jpegQuality("");
      TYPE_TIME_KEY_FORMAT = StringDecoder.jpegQuality("");
      PREF_RECORDS_KEY = StringDecoder.jpegQuality("");
      StringDecoder.jpegQuality("");
      StringDecoder.jpegQuality("");
      StringDecoder.jpegQuality("");
      KEY_PREFIX = StringDecoder.jpegQuality("");
      StringDecoder.jpegQuality("");
      StringDecoder.jpegQuality("");
      CATEGORY_LIST_PATH = StringDecoder.jpegQuality("");
      PAGE_URL_PATH = StringDecoder.jpegQuality("");
      DETAIL_LIST_PATH = StringDecoder.jpegQuality("");
      ALL_TYPES_PATH = StringDecoder.jpegQuality("");
      TYPE_PATH = StringDecoder.jpegQuality("");
      CLEAR_PATH = StringDecoder.jpegQuality("");
      LIST_PATH = StringDecoder.jpegQuality("");
      LIST_PATH_ALT = StringDecoder.jpegQuality("");
      StringDecoder.jpegQuality("");
      // The repository has no instance fields, so all its state lives in preferences, cache files
      // and the database, shared through this single instance.
      INSTANCE = new BaseCallback();
      prefsDelegate = LazyKt.lazy(BaseCallback$15.INSTANCE);
   }

   /**
    * Static bridges like this one forward their arguments unchanged to the instance method on the
    * given repository.
    */
   public static final void access$saveDataList(BaseCallback repository, JSONObject object, long categoryId) {
      repository.saveDataList(object, categoryId);
   }

   public static final void access$saveCheckInfo(BaseCallback repository, JSONObject object, int type) {
      repository.saveCheckInfo(object, type);
   }

   /**
    * Default-argument bridge: bit 2 of mask replaces saveRecords with false, and marker is
    * ignored. For example, mask 2 with saveRecords true still parses without saving records.
    */
   public static BitmapTransitionView parseArray$default(BaseCallback repository, Object data, boolean saveRecords, int mask,
         Object marker) {
      return repository.parseArray(data, (mask & 2) != 0 ? false : saveRecords);
   }

   public static final void access$saveTemplate(BaseCallback repository, JSONObject object, String id) {
      repository.saveTemplate(object, id);
   }

   public static final void access$saveIntValue(BaseCallback repository, Object value) {
      repository.saveIntValue(value);
   }

   public static final BitmapTransitionView access$parseDetailList(BaseCallback repository, Object data) {
      return repository.parseDetailList(data);
   }

   public static final BitmapTransitionView access$fetchDetail(BaseCallback repository, Object data, long categoryId) {
      return repository.fetchDetail(data, categoryId);
   }

   /**
    * Bit 1 of mask resets page to 0 and bit 2 resets size to 20, so mask 3 turns any call into
    * fetchPage(0, 20), while mask 0 keeps both arguments.
    */
   public static BitmapTransitionView fetchPage$default(BaseCallback repository, long page, int size, int mask, Object marker)
         throws ApiException {
      return repository.fetchPage((mask & 1) != 0 ? 0L : page, (mask & 2) != 0 ? 20 : size);
   }

   public static final BitmapTransitionView access$parseResult(BaseCallback repository, Object data) {
      return repository.parseResult(data);
   }

   /**
    * Bits 2, 4 and 8 default page to 0, size to -1 and refresh to false. categoryId has no default
    * here, so bit 1 has no effect. For example, mask 12 keeps the given page but sends size -1 and
    * refresh false.
    */
   public static BitmapTransitionView fetchList$default(BaseCallback repository, long categoryId, long page, int size,
         boolean refresh, int mask, Object marker) throws ApiException {
      return repository.fetchList(categoryId, (mask & 2) != 0 ? 0L : page, (mask & 4) != 0 ? -1 : size,
            (mask & 8) != 0 ? false : refresh);
   }

   public static final void access$saveArray(BaseCallback repository, JSONArray array) {
      repository.saveArray(array);
   }

   public static final BitmapTransitionView access$parseDetail(BaseCallback repository, Object data) {
      return repository.parseDetail(data);
   }

   /**
    * Bits 1, 2 and 4 give page 0, size 15 and type -1, which fetchPageCore routes to
    * ALL_TYPES_PATH. Mask 7 yields fetchPageWithTime(0, 15, -1), which may be answered from the
    * type cache.
    */
   public static BitmapTransitionView fetchPageWithTime$default(BaseCallback repository, long page, int size, int type, int mask,
         Object marker) {
      return repository.fetchPageWithTime((mask & 1) != 0 ? 0L : page, (mask & 2) != 0 ? 15 : size,
            (mask & 4) != 0 ? -1 : type);
   }

   public static final BitmapTransitionView access$parseArray(BaseCallback repository, Object data, boolean saveRecords) {
      return repository.parseArray(data, saveRecords);
   }

   /**
    * Uses the same defaults as fetchPageWithTime$default, but this path always goes to the
    * network.
    */
   public static BitmapTransitionView fetchPageCore$default(BaseCallback repository, long page, int size, int type, int mask,
         Object marker) throws ApiException {
      return repository.fetchPageCore((mask & 1) != 0 ? 0L : page, (mask & 2) != 0 ? 15 : size,
            (mask & 4) != 0 ? -1 : type);
   }

   /**
    * Serves the cached page list for id while its stamp is fresh, and requests it otherwise. Any
    * failure, including a JSON parse error in the cached text, is rethrown unchanged through
    * sneakyThrow rather than falling back to the network.
    */
   public final BitmapTransitionView<Page> loadList(String id) throws ApiException {
      try {
         if (this.isCacheValid(id)) {
            // The cache file name is ByteEncoder's encoding of the UTF-8 bytes of KEY_PREFIX plus
            // id. saveTemplate derives the same name, so the two must stay in step.
            byte[] bytes = (KEY_PREFIX + id)
                  .getBytes(Charsets.UTF_8);
            String cacheName = ByteEncoder.encode(bytes);
            // Long.MAX_VALUE is the third argument here, where fetchFromCache and loadTemplates
            // pass 10L * 1024 * 1024 = 10,485,760.
            String cached = FileCacheUtils.readText(AppContextHolder.getContext(), cacheName, Long.MAX_VALUE);
            if (cached != null && !StringsKt.isBlank(cached)) {
               return this.parseResult(new JSONObject(cached));
            }
         }
         // A stale stamp, or a blank or missing cached text, ends up here.
         return ApiClient.requestJson(this.handler(KEY_PREFIX), new BaseCallback$2(id), new BaseCallback$10(id));
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Only a JSONArray input yields items, and any other type returns a result with no items set.
    * Elements that are not JSON objects are skipped, and missing numeric fields read as 0 through
    * optInt.
    */
   public final BitmapTransitionView<Entry> parseArray(Object data, boolean saveRecords) {
      BitmapTransitionView<Entry> result = new BitmapTransitionView<>();
      if (data instanceof JSONArray) {
         ArrayList<Entry> list = new ArrayList<>();
         JSONArray array = (JSONArray) data;
         int length = array.length();
         SparseIntArray records;
         // records exists only when saveRecords is true, so cache reads from loadTemplates leave
         // the stored records untouched.
         if (saveRecords) {
            records = new SparseIntArray();
         } else {
            records = null;
         }

         for (int i = 0; i < length; i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
               int key = object.optInt(StringDecoder.jpegQuality(""));
               String text = object.optString(StringDecoder.jpegQuality(""));
               int value = object.optInt(StringDecoder.jpegQuality(""));
               list.add(new Entry(key, text, value, false, 8, null));
               // Only positive values are recorded. For example, key 7 with value 0 still becomes
               // an Entry but is not merged, which matches readRecords dropping values of 0 or
               // less.
               if (saveRecords && value > 0 && records != null) {
                  records.put(key, value);
               }
            }
         }

         // An empty batch skips the merge, so preferences are not rewritten with unchanged data.
         if (records != null && records.size() > 0) {
            this.mergeRecords(records);
         }

         result.setItems(list);
      }

      return result;
   }

   /**
    * Non-object input returns an empty result. Inside an object, getJSONObject and getLong throw
    * when an element is not an object or the id field is missing, and that JSONException escapes
    * unchecked.
    */
   public final BitmapTransitionView<Page> parseResult(Object data) {
      try {
         BitmapTransitionView<Page> result = new BitmapTransitionView<>();
         if (data instanceof JSONObject) {
            JSONObject object = (JSONObject) data;
            JSONArray array = object.optJSONArray(StringDecoder.jpegQuality(""));
            ArrayList<Page> list = new ArrayList<>();
            int length = array == null ? 0 : array.length();

            for (int i = 0; i < length; i++) {
               JSONObject item = array == null ? null : array.getJSONObject(i);
               if (item != null) {
                  Page page = this.parseRecord(item);
                  Collection<?> entries = page.getList();
                  // Pages without entries are skipped
                  if (entries != null && !entries.isEmpty()) {
                     list.add(page);
                  }
               }
            }

            result.setItems(list);
            result.setCount(object.optInt(StringDecoder.jpegQuality("")));
            result.setId(object.getLong(StringDecoder.jpegQuality("")));
            // optInt defaults to 0, so a missing flag leaves selected false, and only the exact
            // value 1 sets it.
            result.setSelected(object.optInt(StringDecoder.jpegQuality("")) == 1);
         }

         return result;
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * The entry array is required. Without it an ApiException is thrown unchecked, which also
    * aborts the enclosing parseResult loop.
    */
   public final Page parseRecord(JSONObject object) {
      try {
         ArrayList<RendererBean> list = new ArrayList<>();
         long pageId = object.optLong(StringDecoder.jpegQuality(""));
         String pageName = object.optString(StringDecoder.jpegQuality(""));
         JSONArray array = object.optJSONArray(StringDecoder.jpegQuality(""));
         if (array == null) {
            throw new ApiException(StringDecoder.jpegQuality(""));
         }

         int length = array.length();
         for (int i = 0; i < length; i++) {
            // Each RendererBean gets pageId narrowed to int along with the page name, while the
            // Page itself keeps the long id.
            list.add(new RendererBean(array.getJSONObject(i), (int) pageId, pageName));
         }

         return new Page(pageId, pageName, list, 0, 0, 24, null);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   public final BitmapTransitionView<RendererBean> fetchPage(long page, int size) throws ApiException {
      // size and page are handed to BaseCallback$4 in that order, the reverse of this method's
      // parameter order.
      return ApiClient.requestJson(this.handler(PAGE_URL_PATH), new BaseCallback$4(size, page), BaseCallback$9.INSTANCE);
   }

   public final boolean isFileCached(String id) {
      // A null id is looked up as the empty string. A null directory returns false before any
      // parsing.
      String directory = FileUtils.INSTANCE.getDirectory(id == null ? "" : id);
      if (directory == null) {
         return false;
      }

      try {
         // The id is parsed as a float and truncated, so "123456.7" becomes 123456. A non-numeric
         // id such as "abc" throws NumberFormatException and falls to the file check in the catch.
         Integer number = id == null ? null : (int) Float.parseFloat(id);
         // Numeric ids of 100000 and above count as available without a file check
         if (number != null && number >= 100000) {
            return true;
         }
      } catch (Exception e) {
         return new File(directory, StringDecoder.jpegQuality("")).exists();
      }

      // Numeric ids below the threshold, and null ids, end here with the same file check as the
      // catch branch.
      return new File(directory, StringDecoder.jpegQuality("")).exists();
   }

   /**
    * Joins the base URL and the path, inserting the separator text only when the base URL does not
    * already end with it. handler builds URLs the same way.
    */
   public final String buildCachePath(String path) {
      String baseUrl = ServerConfig.getBaseUrl();
      return baseUrl + (StringsKt.endsWith(baseUrl, StringDecoder.jpegQuality(""), false)
            ? "" : StringDecoder.jpegQuality("")) + path;
   }

   /**
    * Rewrites the whole record string: existing pairs are loaded, incoming keys overwrite matching
    * ones, and everything is written back. For example, stored {5→2} merged with {5→7, 9→1} saves
    * 5→7 and 9→1.
    */
   public final void mergeRecords(SparseIntArray records) {
      SparseIntArray merged = this.readRecords();
      if (merged == null) {
         merged = new SparseIntArray();
      }

      SparseIntArrayKt.putAll(merged, records);
      StringBuffer buffer = new StringBuffer();
      int size = merged.size();
      // SparseIntArray keeps its keys sorted, so the saved string lists pairs in ascending key
      // order, each written as key, separator, value, separator.
      for (int i = 0; i < size; i++) {
         int key = merged.keyAt(i);
         int value = merged.valueAt(i);
         buffer.append(key);
         buffer.append(StringDecoder.jpegQuality(""));
         buffer.append(value);
         buffer.append(StringDecoder.jpegQuality(""));
      }

      // apply() updates the in-memory preferences at once and writes to disk in the background.
      this.prefs().edit().putString(PREF_RECORDS_KEY, buffer.toString()).apply();
   }

   public final void clearCache() throws ApiException {
      // The reply goes to BaseCallback$3, and the return value of requestJson is discarded.
      ApiClient.requestJson(this.handler(CLEAR_PATH), BaseCallback$1.URL_FORMAT, BaseCallback$3.INSTANCE);
   }

   public final BitmapTransitionView<Entry> fetchDetailList() throws ApiException {
      return ApiClient.requestJson(this.handler(DETAIL_LIST_PATH), BaseCallback$7.INSTANCE, BaseCallback$8.INSTANCE);
   }

   public final void saveItem(TemplateUseRecord item) {
      // The event, code 3 with no payload, is posted only after the insert returns.
      this.database().insert(item);
      EventBusHelper.post(new EventBusHelper.Event<>(3, null));
   }

   public final SparseIntArray readRecords() {
      // An empty or absent string returns null rather than an empty array, and mergeRecords treats
      // null as empty.
      String stored = this.prefs().getString(PREF_RECORDS_KEY, "");
      if (TextUtils.isEmpty(stored)) {
         return null;
      }

      SparseIntArray records = new SparseIntArray();
      try {
         Iterable pairs;
         if (stored == null) {
            pairs = null;
         } else {
            pairs = StringsKt.split(stored,
                  new String[]{StringDecoder.jpegQuality("")}, false, 0);
         }

         if (pairs != null) {
            for (String pair : (Iterable<String>) pairs) {
               List parts = StringsKt.split(pair,
                     new String[]{StringDecoder.jpegQuality("")}, false, 0);
               // Pieces with fewer than two parts are skipped, and values of 0 or less are
               // dropped. This also discards a non-positive value that saveIntValue stored under
               // key -1.
               if (parts.size() >= 2) {
                  int key = Integer.parseInt((String) parts.get(0));
                  int value = Integer.parseInt((String) parts.get(1));
                  if (value > 0) {
                     records.put(key, value);
                  }
               }
            }
         }

         return records;
      } catch (Exception e) {
         return null;
      }
   }

   public final List<TemplateUseRecord> loadItems() {
      // Recent use records are filtered through isFileCached, so records whose template files are
      // gone are left out of the list but stay in the database.
      Iterable items = Callback2.DefaultImpls.getRecent(this.database(), 0, 1, null);
      ArrayList<TemplateUseRecord> list = new ArrayList<>();
      for (Object element : items) {
         TemplateUseRecord item = (TemplateUseRecord) element;
         if (INSTANCE.isFileCached(item.templateId)) {
            list.add(item);
         }
      }
      list.size();
      return list;
   }

   public final void saveArray(JSONArray array) {
      // An empty array leaves both the cached file and LAST_UPDATE_KEY untouched, so an empty
      // reply never replaces the previous list.
      if (array.length() <= 0) {
         return;
      }

      FileCacheUtils.writeText(AppContextHolder.getContext(), array.toString(), LIST_CACHE_KEY);
      this.prefs().edit().putLong(LAST_UPDATE_KEY, System.currentTimeMillis()).apply();
   }

   /**
    * Applies the same joining rule as buildCachePath, and most fetch methods build their request
    * URL here.
    */
   public final String handler(String path) {
      String baseUrl = ServerConfig.getBaseUrl();
      return baseUrl + (StringsKt.endsWith(baseUrl, StringDecoder.jpegQuality(""), false)
            ? "" : StringDecoder.jpegQuality("")) + path;
   }

   /**
    * An object without the parent field falls back to categoryId, narrowed to int, and an empty
    * name. Otherwise the parent's own id and name are used even if categoryId differs.
    */
   public final RendererBean createEntry(JSONObject object, long categoryId) {
      JSONObject parent = object.optJSONObject(StringDecoder.jpegQuality(""));
      if (parent == null) {
         return new RendererBean(object, (int) categoryId, "");
      }

      return new RendererBean(object, parent.optInt(StringDecoder.jpegQuality("")),
            parent.optString(StringDecoder.jpegQuality("")));
   }

   /**
    * type -1 selects ALL_TYPES_PATH and any other value selects TYPE_PATH. page and type are also
    * given to BaseCallback$5.
    */
   public final BitmapTransitionView<RendererBean> fetchPageCore(long page, int size, int type) throws ApiException {
      return ApiClient.requestJson(type == -1 ? this.handler(ALL_TYPES_PATH) : this.handler(TYPE_PATH),
            new BaseCallback$12(size, page, type), new BaseCallback$5(page, type));
   }

   // True while the stored timestamp is younger than the configured number of hours
   public final boolean isCacheValid(String id) {
      // A missing stamp reads as 0, so an id that was never saved is always stale. For example, if
      // getCacheHours returns 2, the window is 2 * 60 * 1000 * 60 = 7,200,000 ms.
      return System.currentTimeMillis() - this.prefs().getLong(StringDecoder.jpegQuality("") + id, 0L)
            < RemoteConfig.getCacheHours(1) * 60 * 1000 * 60;
   }

   /**
    * primary picks LIST_PATH and otherwise LIST_PATH_ALT, both joined through buildCachePath. The
    * untyped result is whatever requestJson returns.
    */
   public final Object fetchTemplate(int type, int page, boolean primary) {
      try {
         return ApiClient.requestJson(primary ? this.buildCachePath(LIST_PATH) : this.buildCachePath(LIST_PATH_ALT),
               new BaseCallback$11(type, page), BaseCallback$14.URL_FORMAT);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   public final BitmapTransitionView<RendererBean> fetchFromCache(int type) {
      // Reads the file saveCheckInfo writes for this type, since both format TYPE_CACHE_KEY_FORMAT
      // with the type as a string.
      String cacheKey = String.format(TYPE_CACHE_KEY_FORMAT, String.valueOf(type));
      String cached = FileCacheUtils.readText(AppContextHolder.getContext(), cacheKey, 10L * 1024 * 1024);

      try {
         if (cached != null && !StringsKt.isBlank(cached)) {
            return this.parseDetail(new JSONObject(cached));
         }
      } catch (Exception e) {
         // Unparsable cache content is treated as a miss
      }

      // null means no usable cache, as distinct from an empty result.
      return null;
   }

   public final boolean isTimeValid(int type) {
      // The time key is formatted the same way saveCheckInfo stores it, so type -1 has its own
      // stamp, separate from other types.
      String timeKey = String.format(TYPE_TIME_KEY_FORMAT, String.valueOf(type));
      return System.currentTimeMillis() - this.prefs().getLong(timeKey, 0L)
            < RemoteConfig.getCacheHours(1) * 60 * 1000 * 60;
   }

   public final Callback2 database() {
      // The DAO is fetched again on every call, from the database singleton tied to the
      // application instance.
      return TemplateDatabase.Companion.getInstance(CameraApp.Companion.getInstance()).templateDao();
   }

   public final void saveTemplate(JSONObject object, String id) {
      JSONArray array = object.optJSONArray(StringDecoder.jpegQuality(""));
      // Nothing is cached when the array is missing or empty, so an empty reply keeps the previous
      // file and its stamp.
      if ((array == null ? 0 : array.length()) <= 0) {
         return;
      }

      byte[] bytes = (KEY_PREFIX + id)
            .getBytes(Charsets.UTF_8);
      String cacheName = ByteEncoder.encode(bytes);
      FileCacheUtils.writeText(AppContextHolder.getContext(), object.toString(), cacheName);
      // The stamp key is built the same way as in isCacheValid, so loadList sees this save as
      // fresh.
      this.prefs().edit().putLong(StringDecoder.jpegQuality("") + id, System.currentTimeMillis()).apply();
   }

   public final void saveDataList(JSONObject object, long categoryId) {
      JSONArray array = object.optJSONArray(StringDecoder.jpegQuality(""));
      if ((array == null ? 0 : array.length()) <= 0) {
         return;
      }

      // The file name and the time key both end with categoryId, so each category is cached and
      // stamped on its own.
      FileCacheUtils.writeText(AppContextHolder.getContext(), object.toString(),
            CATEGORY_CACHE_PREFIX + categoryId);
      this.prefs().edit().putLong(CATEGORY_TIME_PREFIX + categoryId, System.currentTimeMillis()).apply();
   }

   public final BitmapTransitionView<RendererBean> fetchPageWithTime(long page, int size, int type) {
      try {
         // Only page 0 is served from cache, and only while isTimeValid holds. In that case a
         // missing or unreadable file yields null instead of a network call. Later pages always go
         // through fetchPageCore.
         return this.isTimeValid(type) && page == 0L ? this.fetchFromCache(type) : this.fetchPageCore(page, size, type);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   public final BitmapTransitionView<RendererBean> fetchList(long categoryId, long page, int size, boolean refresh)
         throws ApiException {
      // refresh is not part of the request itself and goes with categoryId to BaseCallback$13.
      return ApiClient.requestJson(this.handler(CATEGORY_LIST_PATH), new BaseCallback$6(categoryId, size, page),
            new BaseCallback$13(refresh, categoryId));
   }

   public final void clearTime() {
      // Writes 0 rather than removing the key, so the stored time reads as the epoch.
      this.prefs().edit().putLong(LAST_CLEAN_TIME_KEY, 0L).apply();
   }

   public final void saveCheckInfo(JSONObject object, int type) {
      JSONArray array = object.optJSONArray(StringDecoder.jpegQuality(""));
      int length = array == null ? 0 : array.length();
      // The cache key is computed before the length check but is used only when there is data.
      String cacheKey = String.format(TYPE_CACHE_KEY_FORMAT, String.valueOf(type));
      if (length <= 0) {
         return;
      }

      FileCacheUtils.writeText(AppContextHolder.getContext(), object.toString(), cacheKey);
      String timeKey = String.format(TYPE_TIME_KEY_FORMAT, String.valueOf(type));
      this.prefs().edit().putLong(timeKey, System.currentTimeMillis()).apply();
   }

   /**
    * Unlike parseDetailList, this keeps items without a parent object, giving them parent id 0 and
    * an empty name. Elements that are not objects are skipped via optJSONObject.
    */
   public final BitmapTransitionView<RendererBean> parseDetail(Object data) {
      BitmapTransitionView<RendererBean> result = new BitmapTransitionView<>();
      if (data instanceof JSONObject) {
         JSONObject object = (JSONObject) data;
         JSONArray array = object.optJSONArray(StringDecoder.jpegQuality(""));
         ArrayList<RendererBean> list = new ArrayList<>();
         int length = array == null ? 0 : array.length();

         for (int i = 0; i < length; i++) {
            JSONObject item = array == null ? null : array.optJSONObject(i);
            if (item != null) {
               JSONObject parent = item.optJSONObject(StringDecoder.jpegQuality(""));
               int parentId = parent == null ? 0 : parent.optInt(StringDecoder.jpegQuality(""));
               String parentName = "";
               if (parent != null) {
                  String name = parent.optString(StringDecoder.jpegQuality(""));
                  if (name != null) {
                     parentName = name;
                  }
               }
               list.add(new RendererBean(item, parentId, parentName));
            }
         }

         result.setItems(list);
      }

      return result;
   }

   /**
    * Non-Integer values, including null, are ignored. An Integer is stored under key -1 through
    * mergeRecords and replaces any earlier value for that key.
    */
   public final void saveIntValue(Object value) {
      if (value instanceof Integer) {
         SparseIntArray records = new SparseIntArray();
         records.put(-1, ((Number) value).intValue());
         this.mergeRecords(records);
      }
   }

   /**
    * Reads the same envelope as parseDetailList, but each item goes through createEntry, so items
    * without a parent fall back to categoryId.
    */
   public final BitmapTransitionView<RendererBean> fetchDetail(Object data, long categoryId) {
      try {
         BitmapTransitionView<RendererBean> result = new BitmapTransitionView<>();
         if (data instanceof JSONObject) {
            JSONObject object = (JSONObject) data;
            JSONArray array = object.optJSONArray(StringDecoder.jpegQuality(""));
            ArrayList<RendererBean> list = new ArrayList<>();
            int length = array == null ? 0 : array.length();

            for (int i = 0; i < length; i++) {
               JSONObject item = array == null ? null : array.getJSONObject(i);
               if (item != null) {
                  list.add(this.createEntry(item, categoryId));
               }
            }

            result.setItems(list);
            result.setCount(object.optInt(StringDecoder.jpegQuality("")));
            result.setId(object.getLong(StringDecoder.jpegQuality("")));
            result.setSelected(object.optInt(StringDecoder.jpegQuality("")) == 1);
         }

         return result;
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Items lacking a parent object are dropped entirely. A missing id field throws, as in
    * parseResult.
    */
   public final BitmapTransitionView<RendererBean> parseDetailList(Object data) {
      try {
         BitmapTransitionView<RendererBean> result = new BitmapTransitionView<>();
         if (data instanceof JSONObject) {
            JSONObject object = (JSONObject) data;
            JSONArray array = object.optJSONArray(StringDecoder.jpegQuality(""));
            ArrayList<RendererBean> list = new ArrayList<>();
            int length = array == null ? 0 : array.length();

            for (int i = 0; i < length; i++) {
               JSONObject item = array == null ? null : array.getJSONObject(i);
               if (item != null) {
                  JSONObject parent = item.optJSONObject(StringDecoder.jpegQuality(""));
                  if (parent != null) {
                     String parentName = parent.optString(StringDecoder.jpegQuality(""));
                     int parentId = parent.optInt(StringDecoder.jpegQuality(""));
                     list.add(new RendererBean(item, parentId, parentName));
                  }
               }
            }

            result.setItems(list);
            result.setCount(object.optInt(StringDecoder.jpegQuality("")));
            result.setId(object.getLong(StringDecoder.jpegQuality("")));
            result.setSelected(object.optInt(StringDecoder.jpegQuality("")) == 1);
         }

         return result;
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   public final BitmapTransitionView<Entry> loadTemplates() {
      // Reads the list cache written by saveArray. Cached text that is not a valid JSONArray is
      // deleted, so the next read misses cleanly.
      String cached = FileCacheUtils.readText(AppContextHolder.getContext(), LIST_CACHE_KEY, 10L * 1024 * 1024);

      try {
         if (cached != null && !StringsKt.isBlank(cached)) {
            // saveRecords false keeps cached data from being merged into the stored records a
            // second time.
            return parseArray$default(this, new JSONArray(cached), false, 2, null);
         }
      } catch (Exception e) {
         FileCacheUtils.clear(AppContextHolder.getContext(), LIST_CACHE_KEY);
      }

      return null;
   }

   public final void deleteItem(String id) {
      this.database().deleteByTemplateId(id);
   }

   public final SharedPreferences prefs() {
      // BaseCallback$15 supplies the SharedPreferences on first access, and the same object is
      // reused. Kotlin's default lazy is synchronized, so concurrent first calls share one
      // instance.
      return (SharedPreferences) prefsDelegate.getValue();
   }

   public final void clearAllTemplates() {
      // Removes all use records without posting an event, unlike saveItem.
      this.database().deleteAll();
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call sites, so checked exceptions pass the
      // compiler. The declared return type lets callers write throw sneakyThrow(...), even though
      // the method never returns.
      throw (T) thrown;
   }
}
