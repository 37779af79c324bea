/*
 * Keeps per-id records in a local SQLite table, keyed by an identifier read from a JSON sdk_extra
 * string, through a lazily created singleton. saveRecord parses the JSON, inserts the id, the
 * extracted identifier and the current time, then calls deleteStale to prune matching rows against
 * a 14-day cutoff. hasRecord runs a query with the same three bind arguments. Every operation
 * first checks that the database opened, so a failed open makes them return early and do nothing.
 */
package com.ss.android.downloadlib.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ss.android.downloadlib.addownload.DownloadComponents;
import com.ss.android.downloadlib.log.ExceptionLogger;
import com.ss.android.socialbase.downloader.setting.ConfigManager;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

/**
 * 本地数据库缓存，按id存储sdk_extra中的字段
 */
public class DownloadDbCache {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance
     * to another thread.
     */
    public static volatile DownloadDbCache instance = null;

    public SQLiteDatabase database;

    public DownloadDbCache() {
        // If getWritableDatabase throws, the error is reported and database stays null, which the
        // guard at the top of each method turns into an early return.
        SQLiteOpenHelper helper = new DatabaseHelper(DownloadComponents.getContext());
        try {
            database = helper.getWritableDatabase();
        } catch (Throwable e) {
            ExceptionLogger.getInstance().reportException(e, StringDecoder.jpegQuality(""));
        }
    }

    public static DownloadDbCache getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two racing threads from each building a cache.
        if (instance == null) {
            synchronized (DownloadDbCache.class) {
                if (instance == null) {
                    instance = new DownloadDbCache();
                }
            }
        }
        return instance;
    }

    public boolean isFeatureOne() {
        // A missing setting yields 0, so both feature checks are false by default.
        return ConfigManager.getGlobal().optInt(StringDecoder.jpegQuality(""), 0) == 1;
    }

    public boolean isFeatureTwo() {
        return ConfigManager.getGlobal().optInt(StringDecoder.jpegQuality(""), 0) == 2;
    }

    // 删除id对应的数据
    private void deleteStale(long id, String sdkExtraStr) {
        // Ids of zero or below and empty JSON are ignored; malformed JSON is caught below and only
        // printed.
        if (database == null || !database.isOpen() || id <= 0 || TextUtils.isEmpty(sdkExtraStr)) {
            return;
        }
        String cid = "";
        try {
            JSONObject jsonObject = new JSONObject(sdkExtraStr);
            cid = jsonObject.optString(StringDecoder.jpegQuality(""));
            if (TextUtils.isEmpty(cid)) {
                return;
            }
            // The three bind arguments fill the clause's placeholders in this order: cutoff time,
            // id, identifier. 1209600000 ms is 14 × 24 × 3600 × 1000, so at now = 1,300,000,000
            // the cutoff is 90,400,000.
            String whereClause = StringDecoder.jpegQuality("");
            // 14天前
            String[] selectionArgs = new String[]{
                    String.valueOf(System.currentTimeMillis() - 1209600000L),
                    String.valueOf(id),
                    cid
            };
            database.delete(StringDecoder.jpegQuality(""), whereClause, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 查询id对应的数据是否存在
    public boolean hasRecord(long id, String sdkExtraStr) {
        if (database == null || !database.isOpen() || id <= 0 || TextUtils.isEmpty(sdkExtraStr)) {
            return false;
        }
        String cid = "";
        Cursor cursor = null;
        try {
            JSONObject jsonObject = new JSONObject(sdkExtraStr);
            cid = jsonObject.optString((StringDecoder.jpegQuality("")));
            if (TextUtils.isEmpty(cid)) {
                return false;
            }
            // Same three bind arguments as deleteStale, each computed from the time of this call.
            String whereClause = StringDecoder.jpegQuality("");
            // 14天前
            String[] selectionArgs = new String[]{
                    String.valueOf(System.currentTimeMillis() - 1209600000L),
                    String.valueOf(id),
                    cid
            };
            cursor = database.query(StringDecoder.jpegQuality(""), DatabaseHelper.columns, whereClause, selectionArgs,
                    null, null, null, null);
            // Any matching row counts; the cursor is closed in finally even when the query throws.
            return cursor.getCount() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reached only when parsing or the query threw.
        return false;
    }


    public void saveRecord(long id, String sdkExtraStr) {
        if (database == null || !database.isOpen() || id <= 0 || TextUtils.isEmpty(sdkExtraStr)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(sdkExtraStr);
            // An empty identifier returns from inside the try, so neither the insert nor the
            // cleanup runs.
            String cid = jsonObject.optString(StringDecoder.jpegQuality(""));
            if (TextUtils.isEmpty(cid)) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put(StringDecoder.jpegQuality(""), id);
            values.put(StringDecoder.jpegQuality(""), cid);
            values.put(StringDecoder.jpegQuality(""), System.currentTimeMillis());
            // insert reports failure by returning -1 rather than throwing, and the result is
            // ignored here.
            database.insert(StringDecoder.jpegQuality(""), null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the catch, so pruning also happens when the insert threw; it parses the JSON
        // again itself.
        deleteStale(id, sdkExtraStr);
    }
}
