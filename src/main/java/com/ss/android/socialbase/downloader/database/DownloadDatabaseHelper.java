/*
 * Opens the downloader's SQLite database through one lazily created shared helper, with schema
 * version 15 and a database name taken from StringDecoder.jpegQuality. The first readable-database
 * request that has an app context also makes sure a directory built from the package name exists,
 * then runs one extra statement, and schemaCreated records that this succeeded. onConfigure runs
 * before onCreate or onUpgrade. Creation runs three statements, and an upgrade replays every
 * migration step from the stored version up to the current one.
 */
package com.ss.android.socialbase.downloader.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.logging.DownloadLogger;
import com.ss.android.socialbase.downloader.setting.ConfigManager;

import java.io.File;

import app.adapter.list.bind.StringDecoder;

public class DownloadDatabaseHelper extends SQLiteOpenHelper {
    public static volatile DownloadDatabaseHelper instance;
    /**
     * Set only after the extra statement in getReadableDatabase succeeds; while it is false, each
     * call that has a context repeats that work.
     */
    public boolean schemaCreated;

    public DownloadDatabaseHelper() {
        // The null factory selects the default cursor factory; 15 is the schema version that
        // onCreate builds and onUpgrade migrates to.
        super(DownloadConnectionFactory.getAppContext(), StringDecoder.jpegQuality(""), null, 15);
        this.schemaCreated = false;
    }

    /**
     * Double-checked locking on the class object; because the field is volatile, other threads see
     * the fully built helper once it is assigned.
     */
    public static DownloadDatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadDatabaseHelper.class) {
                if (instance == null) {
                    instance = new DownloadDatabaseHelper();
                }
            }
        }
        return instance;
    }

    public SQLiteDatabase getReadableDatabase() {
        Context context = DownloadConnectionFactory.getAppContext();
        if (!this.schemaCreated && context != null) {
            // If making the directory or running the statement fails, the error is printed and
            // swallowed and schemaCreated stays false, so the next call tries again; the database
            // is still returned below.
            try {
                String prefix = StringDecoder.jpegQuality("");
                File file = new File(prefix + context.getPackageName() + StringDecoder.jpegQuality(""));
                if (!file.exists()) {
                    // mkdir creates only the last path element and its result is not checked; the
                    // statement below runs either way.
                    file.mkdir();
                }
                super.getReadableDatabase().execSQL(StringDecoder.jpegQuality(""));
                this.schemaCreated = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.getReadableDatabase();
        }
        return super.getReadableDatabase();
    }

    public void onConfigure(SQLiteDatabase database) {
        super.onConfigure(database);
        // Write-ahead logging is turned off only when the config value under that key is positive
        // and the device reports API level 28; every other level keeps the default journal mode.
        if (ConfigManager.getInstance().getInt(StringDecoder.jpegQuality("")) > 0 && Build.VERSION.SDK_INT == 28) {
            database.disableWriteAheadLogging();
        }
    }

    public void onCreate(SQLiteDatabase database) {
        // Runs only when no database file exists yet, so a fresh install never goes through
        // onUpgrade.
        database.execSQL(StringDecoder.jpegQuality(""));
        database.execSQL(StringDecoder.jpegQuality(""));
        database.execSQL(StringDecoder.jpegQuality(""));
    }

    // Each case falls through so that every later migration step is applied as well.
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // The stored version picks the entry point: oldVersion 12 runs two statements in case 12,
        // one in 13 and one in 14, four in total, while a stored 14 runs one. A value with no
        // case, such as 15, reaches default and changes nothing.
        switch (oldVersion) {
            case 1:
                database.execSQL(StringDecoder.jpegQuality(""));
                database.execSQL(StringDecoder.jpegQuality(""));
                database.execSQL(StringDecoder.jpegQuality(""));
                database.execSQL(StringDecoder.jpegQuality(""));
            case 2:
                database.execSQL(StringDecoder.jpegQuality(""));
            case 3:
                database.execSQL(StringDecoder.jpegQuality(""));
            case 4:
                database.execSQL(StringDecoder.jpegQuality(""));
                database.execSQL(StringDecoder.jpegQuality(""));
            case 5:
                database.execSQL(StringDecoder.jpegQuality(""));
                database.execSQL(StringDecoder.jpegQuality(""));
            case 6:
                database.execSQL(StringDecoder.jpegQuality(""));
                database.execSQL(StringDecoder.jpegQuality(""));
                database.execSQL(StringDecoder.jpegQuality(""));
                database.execSQL(StringDecoder.jpegQuality(""));
            case 7:
                database.execSQL(StringDecoder.jpegQuality(""));
                database.execSQL(StringDecoder.jpegQuality(""));
            case 8:
                database.execSQL(StringDecoder.jpegQuality(""));
            case 9:
                database.execSQL(StringDecoder.jpegQuality(""));
            case 10:
                database.execSQL(StringDecoder.jpegQuality(""));
                database.execSQL(StringDecoder.jpegQuality(""));
                database.execSQL(StringDecoder.jpegQuality(""));
                database.execSQL(StringDecoder.jpegQuality(""));
                database.execSQL(StringDecoder.jpegQuality(""));
                database.execSQL(StringDecoder.jpegQuality(""));
            case 11:
                database.execSQL(StringDecoder.jpegQuality(""));
            case 12:
                database.execSQL(StringDecoder.jpegQuality(""));
                database.execSQL(StringDecoder.jpegQuality(""));
            case 13:
                database.execSQL(StringDecoder.jpegQuality(""));
            case 14:
                database.execSQL(StringDecoder.jpegQuality(""));
                break;
            default:
                break;
        }
    }

    /**
     * Overriding replaces SQLiteOpenHelper's default downgrade, which throws an exception; here
     * the schema is left as it is and at most a debug log line is written.
     */
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (DownloadLogger.isDebugEnabled()) {
            DownloadLogger.log(StringDecoder.jpegQuality(""));
        }
    }
}
