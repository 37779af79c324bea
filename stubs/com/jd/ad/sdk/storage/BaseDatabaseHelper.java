package com.jd.ad.sdk.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Stand-in for the JD ad SDK's database base (the SDK's core is not served here): an
// SQLiteOpenHelper that keeps the database it last opened.
public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {
    protected SQLiteDatabase db;

    public BaseDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        db = super.getWritableDatabase();
        return db;
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        db = super.getReadableDatabase();
        return db;
    }

    public boolean isDatabaseReady() {
        return db != null && db.isOpen();
    }
}
