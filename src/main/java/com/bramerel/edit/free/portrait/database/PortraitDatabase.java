/*
 * Declares a Room database (version 1, schema not exported) for the Portrait entity and exposes
 * its DAO. Callers get the process-wide instance through holder.obtain(context). obtain builds the
 * database on first use and uses double-checked locking on the volatile instance field, so
 * concurrent first calls still produce a single database.
 */
package com.bramerel.edit.free.portrait.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import base.portrait.Callback2.RendererBean.core.Callback2.PortraitDao;
import app.adapter.list.bind.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Database(entities = {base.portrait.Callback2.RendererBean.core.Callback2.Portrait.class}, version = 1, exportSchema = false)
public abstract class PortraitDatabase extends RoomDatabase {
    public abstract PortraitDao portraitDao();

    static {
        StringDecoder.jpegQuality("");
        holder = new DatabaseProvider(null);
    }

    public static final DatabaseProvider holder;
    // volatile lets the unlocked first read in obtain see a fully published database that another
    // thread built.
    public static volatile PortraitDatabase instance;

    public static final PortraitDatabase getInstance() {
        return instance;
    }

    public static final void setInstance(PortraitDatabase portraitDatabase) {
        instance = portraitDatabase;
    }

    public static final class DatabaseProvider {
        public final PortraitDatabase buildDatabase(Context context) {
            // Using the application context keeps this static singleton from holding on to a
            // shorter-lived context.
            Context applicationContext = context.getApplicationContext();
            RoomDatabase.Builder<PortraitDatabase> builder = Room.databaseBuilder(applicationContext, PortraitDatabase.class, StringDecoder.jpegQuality(""));
            return ((PortraitDatabase) builder.build());
        }

        public final PortraitDatabase obtain(Context context) {
            PortraitDatabase instance = PortraitDatabase.getInstance();
            if ((instance == null)) {
                synchronized (this) {
                    // The instance is read again under the lock, since another thread may have
                    // built the database while this one waited.
                    instance = PortraitDatabase.getInstance();
                    if ((instance == null)) {
                        instance = PortraitDatabase.holder.buildDatabase(context);
                        PortraitDatabase.setInstance(instance);
                    }
                }
            }
            return instance;
        }

        public DatabaseProvider() {
            super();
        }

        public DatabaseProvider(DefaultConstructorMarker constructorDefaultsMarker) {
            this();
        }
    }
}
