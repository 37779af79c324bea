package com.bramerel.edit.free.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// The local database of downloaded templates.
public final class TemplateDatabase extends SQLiteOpenHelper {
    public static final Companion Companion = new Companion();
    private static TemplateDatabase instance;

    private TemplateDatabase(Context context) {
        super(context, "template.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS template (id TEXT PRIMARY KEY, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final TemplateDao templateDao() {
        return new TemplateDao(getWritableDatabase());
    }

    public static final class TemplateDao {
        private final SQLiteDatabase db;

        TemplateDao(SQLiteDatabase db) {
            this.db = db;
        }

        public final int deleteAll() {
            return db.delete("template", null, null);
        }
    }

    public static final class Companion {
        public final synchronized TemplateDatabase getInstance(Context context) {
            if (instance == null) {
                instance = new TemplateDatabase(context.getApplicationContext());
            }
            return instance;
        }
    }
}
