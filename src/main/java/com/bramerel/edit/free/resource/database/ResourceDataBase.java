package com.bramerel.edit.free.resource.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.ad.slot.adlist.db.ImageLoader.ResourceLockDao;
import app.ad.slot.adlist.db.ImageLoader.ResourceLockInfo;

// The local database of the resources that the user has unlocked.
@Database(entities = {ResourceLockInfo.class}, version = 1, exportSchema = false)
public abstract class ResourceDataBase extends RoomDatabase {
    public static final Holder INSTANCE = new Holder();

    public abstract ResourceLockDao resourceIds();

    public static final class Holder {
        private ResourceDataBase database;

        public final synchronized ResourceDataBase CHARSET_NAME(Context context) {
            if (database == null) {
                database = Room.databaseBuilder(context.getApplicationContext(), ResourceDataBase.class,
                        "resource_lock.db").allowMainThreadQueries().build();
            }
            return database;
        }
    }
}
