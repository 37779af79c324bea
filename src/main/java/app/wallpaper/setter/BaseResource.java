/*
 * Holds the columns shared by every resource row Room stores: id, category id, resource url,
 * title, name, size, top flag, lock type, price, time, author id, nick and portrait, and
 * description. Each column is a public field tagged with @ColumnInfo and read or written through a
 * final accessor. Subclasses add their own columns and the Parcelable methods, and Serializable
 * lets the object also travel as a Serializable. The constructor sets only id, category and url
 * and starts time at 0, so every other field keeps its Java default (null, zero or false) until a
 * setter runs.
 */
package app.wallpaper.setter;

import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import java.io.Serializable;

public abstract class BaseResource implements Parcelable, Serializable {
    /**
     * URL_FORMAT is the primary key, the "id" column, and both CHECK_KEY_FORMAT() and getKey
     * return it.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    public int URL_FORMAT;
    @ColumnInfo(name = "cat_id")
    public int CACHE_KEY_PREFIX;
    @ColumnInfo(name = "res_url")
    public String LAST_CLEAN_TIME_KEY;
    @ColumnInfo(name = "title")
    public String LAST_UPDATE_KEY;
    @ColumnInfo(name = "name")
    public String CHECK_KEY_FORMAT;
    @ColumnInfo(name = "size")
    public long PREF_RECORDS_KEY;
    @ColumnInfo(name = "is_top")
    public boolean KEY_PREFIX;
    @ColumnInfo(name = "lock_type")
    public int CACHE_DIR_NAME;
    @ColumnInfo(name = "price")
    public double TEMPLATE_KEY;
    @ColumnInfo(name = "time")
    public Long LIST_PATH;
    @ColumnInfo(name = "author_id")
    public int KEY_BUILDER;
    @ColumnInfo(name = "author_nick")
    public String handler;
    @ColumnInfo(name = "author_portrait")
    public String PAGE_URL_PATH;
    @ColumnInfo(name = "description")
    public String cancelButton;

    public BaseResource(int id, int catId, String resUrl) {
        super();
        URL_FORMAT = id;
        CACHE_KEY_PREFIX = catId;
        LAST_CLEAN_TIME_KEY = resUrl;
        LIST_PATH = 0L;
    }

    /**
     * Returns the id held in URL_FORMAT. The name column, held in the field CHECK_KEY_FORMAT, is
     * read through KEY_PREFIX() instead.
     */
    public final int CHECK_KEY_FORMAT() {
        return URL_FORMAT;
    }

    public final int CACHE_KEY_PREFIX() {
        return CACHE_KEY_PREFIX;
    }

    public final String getUrl() {
        return LAST_CLEAN_TIME_KEY;
    }

    public final String PAGE_URL_PATH() {
        return LAST_UPDATE_KEY;
    }

    public final void setTitle(String name) {
        LAST_UPDATE_KEY = name;
    }

    public final String KEY_PREFIX() {
        return CHECK_KEY_FORMAT;
    }

    public final void setName(String name) {
        CHECK_KEY_FORMAT = name;
    }

    public final long KEY_BUILDER() {
        return PREF_RECORDS_KEY;
    }

    public final void setSize(long size) {
        PREF_RECORDS_KEY = size;
    }

    public final boolean cancelButton() {
        return KEY_PREFIX;
    }

    public final void setTop(boolean top) {
        KEY_PREFIX = top;
    }

    public final int PREF_RECORDS_KEY() {
        return CACHE_DIR_NAME;
    }

    public final void setLockType(int lockType) {
        CACHE_DIR_NAME = lockType;
    }

    public final double CACHE_DIR_NAME() {
        return TEMPLATE_KEY;
    }

    public final void setPrice(double price) {
        TEMPLATE_KEY = price;
    }

    /**
     * Returns the boxed time, which is null after setTime(null), so unboxing it to a long would
     * throw.
     */
    public final Long handler() {
        return LIST_PATH;
    }

    public final void setTime(Long time) {
        LIST_PATH = time;
    }

    public final int INSTANCE() {
        return KEY_BUILDER;
    }

    /**
     * Despite its name, this sets the author id held in KEY_BUILDER, not the time.
     */
    public final void LIST_PATH(int authorId) {
        KEY_BUILDER = authorId;
    }

    public final String CHARSET_NAME() {
        return handler;
    }

    /**
     * Sets the author nick, which is kept in the field handler and read back through
     * CHARSET_NAME().
     */
    public final void getEntries(String authorNick) {
        handler = authorNick;
    }

    public final String URL_FORMAT() {
        return PAGE_URL_PATH;
    }

    public final void setAuthorPortrait(String authorPortrait) {
        PAGE_URL_PATH = authorPortrait;
    }

    public final String TEMPLATE_KEY() {
        return cancelButton;
    }

    public final void setDescription(String s) {
        cancelButton = s;
    }

    @Override
    public String toString() {
        // Uses Object.toString, so the result shows the class name and hash code, not any column
        // values.
        return super.toString();
    }
    // The resource's key in work-file names: its id.
    public final String getKey() {
        return String.valueOf(URL_FORMAT);
    }
}
