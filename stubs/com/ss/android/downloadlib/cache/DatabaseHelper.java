package com.ss.android.downloadlib.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Stand-in for the ByteDance ad downloader's database (its core is not served here): one table
// of the ad downloads seen, by download id, click id and time.
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String[] columns = {"id", "cid", "time"};

    public DatabaseHelper(Context context) {
        super(context, "ad_download_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS ad_download (id INTEGER, cid TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
