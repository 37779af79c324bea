/*
 * Holds one process-wide Room database, built on first request from the application context, so no
 * Activity is kept alive.
 */
package cn.ralmevia.paper.room.dao;

import android.content.Context;

import androidx.room.Room;

import cn.ralmevia.paper.room.db.WallpaperResDb;

public final class WallpaperResDbHolder {
    public static volatile WallpaperResDb database;
    
    public static final WallpaperResDbHolder dataSource = new WallpaperResDbHolder();
    
    /**
     * Synchronized so that concurrent first calls cannot build two databases; queries on the main
     * thread are allowed.
     */
    public static synchronized WallpaperResDb getDatabase(Context context) {
        if (null == database) {
            database = Room.databaseBuilder(context.getApplicationContext(), WallpaperResDb.class, WallpaperResDb.Companion.getDbName()).allowMainThreadQueries().build();
        }
        return database;
    }
}
