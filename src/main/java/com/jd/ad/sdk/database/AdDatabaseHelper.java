/*
 * Stores ad events in one SQLite table, keeping each event's content encrypted at rest, through a
 * single shared helper. saveRecord turns an event into ContentValues with toContentValues, then
 * inserts it if its id is not positive or updates the existing row otherwise. loadAll reads every
 * row back, decrypting the content where needed and marking each event with status 1.
 * deleteRecords removes a queue of events in one transaction. Most public operations call
 * getWritableDatabase or getReadableDatabase first and then check isDatabaseReady before touching
 * the inherited db field, which onCreate also assigns.
 */
package com.jd.ad.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.storage.BaseDatabaseHelper;
import com.jd.ad.sdk.utils.SecurityUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.adapter.list.bind.StringDecoder;

/**
 * 事件数据库管理类
 */
public class AdDatabaseHelper extends BaseDatabaseHelper {

    /**
     * Shared instance created lazily by getInstance; once set, later calls return it and ignore
     * their context, name and version arguments.
     */
    public static AdDatabaseHelper instance;
    public static final String TABLE_NAME = StringDecoder.decode("");
    public static final String COLUMN_ID = StringDecoder.decode("");
    public static final String COLUMN_CONTENT = StringDecoder.decode("");

    public AdDatabaseHelper(Context context, String name, int version) {
        super(context, name, version);
    }

    public static synchronized AdDatabaseHelper getInstance(Context context, String name, int version) {
        if (instance == null) {
            instance = new AdDatabaseHelper(context, name, version);
        }
        return instance;
    }

    /**
     * 保存一条事件
     * @param event 保存的类
     */
    public synchronized void saveRecord(AdEvent event) {
        if (event == null) {
            return;
        }
        try {
            getWritableDatabase();
            if (!isDatabaseReady()) {
                return;
            }
            ContentValues contentValues = this.toContentValues(event);
            // An id of zero or less means the event has no row yet, so it is inserted; a positive
            // id selects the existing row to update by id.
            if (event.getId() <= 0) {
                this.db.insert(TABLE_NAME, null, contentValues);
            } else {
                this.db.update(TABLE_NAME, contentValues, StringDecoder.decode(""), new String[]{String.valueOf(event.getId())});
            }
        } catch (Throwable e) {
            // Every Throwable, including database errors, is logged and swallowed, so callers get
            // no signal that the save failed.
            Logger.error(StringDecoder.decode(""), e.getMessage());
        }
    }

    /**
     * 在事件表上执行SQL语句
     */
    public void clearTable() {
        try {
            getWritableDatabase();
            if (!isDatabaseReady()) {
                return;
            }
            // The statement is built by formatting the table name and content column into a
            // pattern, so it always targets this helper's table.
            this.db.execSQL(String.format(StringDecoder.decode(""), TABLE_NAME, COLUMN_CONTENT));
        } catch (Exception e) {
            EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.TYPE_REWARD, 20013, e.getMessage());
        }
    }

    /**
     * 从数据库中加载所有的事件
     */
    public synchronized List<AdEvent> loadAll() {
        Cursor cursor = null;
        List<AdEvent> list = new ArrayList<>();
        try {
            getReadableDatabase();
            if (!isDatabaseReady()) {
                return list;
            }
            cursor = this.db.query(TABLE_NAME, null, null, null, null, null, null);
            // An empty table skips the loop and returns the empty list.
            if (cursor.getCount() > 0) {
                // 移动到首行
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    int id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
                    // 获得数据
                    String content = cursor.getString(cursor.getColumnIndex(COLUMN_CONTENT));
                    // Content is decrypted unless it both starts and ends with the marker strings.
                    // If either marker is missing, the stored text is taken as encrypted.
                    if (!TextUtils.isEmpty(content) &&
                            (!content.startsWith(StringDecoder.decode("")) ||
                                    !content.endsWith(StringDecoder.decode("")))) {
                        // 根据首尾标记判断内容是否需要解密
                        content = SecurityUtils.decrypt(content);
                    }
                    AdEvent event = new AdEvent(id, content);
                    // Every loaded event gets status 1, which marks it as coming from storage.
                    event.setStatus(1);
                    list.add(event);
                    cursor.moveToNext();
                }
                // The cursor is closed here on the normal path; the finally block only closes it
                // again if it is still open, which covers an early exception.
                cursor.close();
            }
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(""), e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        Logger.error(StringDecoder.decode("") + list.size());
        return list;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(String.format(StringDecoder.decode(""), TABLE_NAME, COLUMN_CONTENT));
        } catch (Exception e) {
            EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.TYPE_REWARD, 20013, e.getMessage());
        }
        // The database handed in by the framework is kept so later calls that check
        // isDatabaseReady can use it.
        this.db = db;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = StringDecoder.decode("");
        // 执行SQL语句
        db.execSQL(sql);
        // After the upgrade statement runs, the table is recreated through onCreate.
        onCreate(db);
    }

    /**
     * 创建一个键值对结构用来入库
     * @param event 构造键值对，封装进入库事件
     * @return 键值对类
     */
    private ContentValues toContentValues(AdEvent event) {
        ContentValues values = null;
        try {
            if (event != null) {
                // The result is created before the content checks, so empty content or a failed
                // encryption still yields an empty, non-null ContentValues.
                values = new ContentValues(4);
                String content = event.getContent();
                if (TextUtils.isEmpty(content)) {
                    return values;
                }
                // 对字串进行加密
                String encryptContent = SecurityUtils.encrypt(content);
                if (TextUtils.isEmpty(encryptContent)) {
                    return values;
                }
                // 获取字节集
                byte[] contentBytes = encryptContent.getBytes(Charset.forName(Constants.CHARSET_NAME));
                if (contentBytes != null && contentBytes.length > 0) {
                    values.put(COLUMN_CONTENT, new String(contentBytes));
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return values;
    }

    /**
     * 删除队列中的事件
     * @param deque 删除事件队列
     */
    public synchronized void deleteRecords(ConcurrentLinkedQueue<AdEvent> deque) {
        try {
            getWritableDatabase();
            if (!isDatabaseReady()) {
                return;
            }

            // All deletes run in one transaction; if anything throws before
            // setTransactionSuccessful, endTransaction rolls every delete in the batch back.
            this.db.beginTransaction();
            for (AdEvent event : deque) {
                if (event.getId() > 0) {
                    this.db.delete(TABLE_NAME, StringDecoder.decode(""), new String[]{
                            String.valueOf(event.getId())
                    });
                } else {
                    // Events without a positive id are matched by their encrypted content, so this
                    // relies on encrypting the same text producing the same stored value.
                    this.db.delete(TABLE_NAME, StringDecoder.decode(""), new String[]{
                            SecurityUtils.encrypt(event.getContent())
                    });
                }
            }
            this.db.setTransactionSuccessful();
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(""), e.getMessage());
        } finally {
            try {
                // endTransaction is called only when a transaction is open, which skips it when
                // the early return or a failure in getWritableDatabase happened before
                // beginTransaction.
                if (this.db != null && this.db.inTransaction()) {
                    this.db.endTransaction();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
