package com.bramerel.edit.free.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.ad.slot.adlist.dao.adlist.Callback2;
import app.ad.slot.adlist.dao.slot.TemplateUseRecord;

// The local database of the templates that the user has used.
@Database(entities = {TemplateUseRecord.class}, version = 1, exportSchema = false)
public abstract class TemplateDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion();

    public abstract Callback2 templateDao();

    public static final class Companion {
        private TemplateDatabase instance;

        public final synchronized TemplateDatabase getInstance(Context context) {
            if (instance == null) {
                instance = Room.databaseBuilder(context.getApplicationContext(), TemplateDatabase.class,
                        "template.db").allowMainThreadQueries().build();
            }
            return instance;
        }
    }
}
