/*
 * Room entity mapping one row of the solid_category table onto eight public fields, each tied to a
 * column by its ColumnInfo name. Getters and setters expose these fields under names matching
 * their columns; the id field has a getter only, so it changes only through a constructor or by
 * direct field access. Every constructor ends in the full eight-argument constructor: the no-arg
 * one goes through the masked constructor, which swaps selected arguments for 0 or null. equals
 * and hashCode both cover all eight fields, and toString joins decoded label strings with the
 * field values.
 */
package app.ad.slot.adlist.entity.slot;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.adapter.list.bind.StringDecoder;
@Entity(
        tableName = "solid_category"
)
public final class SolidCategory {
    /**
     * With autoGenerate on a primitive long, Room treats 0 as unset and assigns a new row id on
     * insert, so a freshly built object should keep 0 here.
     */
    @PrimaryKey(autoGenerate = true)
    public long INSTANCE;
    @ColumnInfo(
            name = "child_id"
    )
    public long CHARSET_NAME;
    @ColumnInfo(
            name = "parent_id"
    )
    public long KEY_TAG;
    @ColumnInfo(
            name = "child_name"
    )
    public String URL_FORMAT;
    @ColumnInfo(
            name = "icon"
    )
    public String CACHE_KEY_PREFIX;
    @ColumnInfo(
            name = "banner"
    )
    public String LAST_CLEAN_TIME_KEY;
    @ColumnInfo(
            name = "topic_author"
    )
    public String LAST_UPDATE_KEY;
    @ColumnInfo(
            name = "time"
    )
    public long CHECK_KEY_FORMAT;

    /**
     * There is no matching setter; the id is set only by a constructor, direct field access, or
     * Room when it reads a row.
     */
    public final long getId() {
        return this.INSTANCE;
    }

    public final long getChildId() {
        return this.CHARSET_NAME;
    }

    public final void setChildId(long CHARSET_NAME) {
        this.CHARSET_NAME = CHARSET_NAME;
    }

    public final long getParentId() {
        return this.KEY_TAG;
    }

    public final void setParentId(long KEY_TAG) {
        this.KEY_TAG = KEY_TAG;
    }

    public final String getChildName() {
        return this.URL_FORMAT;
    }

    public final void setChildName(String URL_FORMAT) {
        this.URL_FORMAT = URL_FORMAT;
    }

    public final String getIcon() {
        return this.CACHE_KEY_PREFIX;
    }

    public final void setIcon(String CACHE_KEY_PREFIX) {
        this.CACHE_KEY_PREFIX = CACHE_KEY_PREFIX;
    }

    public final String getBanner() {
        return this.LAST_CLEAN_TIME_KEY;
    }

    public final void setBanner(String LAST_CLEAN_TIME_KEY) {
        this.LAST_CLEAN_TIME_KEY = LAST_CLEAN_TIME_KEY;
    }

    public final String getTopicAuthor() {
        return this.LAST_UPDATE_KEY;
    }

    public final void setTopicAuthor(String LAST_UPDATE_KEY) {
        this.LAST_UPDATE_KEY = LAST_UPDATE_KEY;
    }

    public final long getTime() {
        return this.CHECK_KEY_FORMAT;
    }

    public final void setTime(long CHECK_KEY_FORMAT) {
        this.CHECK_KEY_FORMAT = CHECK_KEY_FORMAT;
    }

    /**
     * Stores every argument exactly as given, with no null or range checks, so string columns may
     * hold null.
     */
    public SolidCategory(long INSTANCE, long CHARSET_NAME, long KEY_TAG, String URL_FORMAT, String CACHE_KEY_PREFIX, String LAST_CLEAN_TIME_KEY, String LAST_UPDATE_KEY, long CHECK_KEY_FORMAT
    ) {
        this.INSTANCE = INSTANCE;
        this.CHARSET_NAME = CHARSET_NAME;
        this.KEY_TAG = KEY_TAG;
        this.URL_FORMAT = URL_FORMAT;
        this.CACHE_KEY_PREFIX = CACHE_KEY_PREFIX;
        this.LAST_CLEAN_TIME_KEY = LAST_CLEAN_TIME_KEY;
        this.LAST_UPDATE_KEY = LAST_UPDATE_KEY;
        this.CHECK_KEY_FORMAT = CHECK_KEY_FORMAT;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public SolidCategory(long INSTANCE, long CHARSET_NAME, long KEY_TAG, String URL_FORMAT, String CACHE_KEY_PREFIX, String LAST_CLEAN_TIME_KEY, String LAST_UPDATE_KEY, long CHECK_KEY_FORMAT,
            int mask, DefaultConstructorMarker marker
    ) {
        // The lowest mask bit (value 1) stands for the id but is never tested, so INSTANCE always
        // passes through. The marker is never read. Example: mask 254 (0xFE) sets bits 0x02
        // through 0x80, so every other long becomes 0L and every string becomes null.
        this(INSTANCE,
                (mask & 2) != 0 ? 0L : CHARSET_NAME,
                (mask & 4) != 0 ? 0L : KEY_TAG,
                (mask & 8) != 0 ? null : URL_FORMAT,
                (mask & 0x10) != 0 ? null : CACHE_KEY_PREFIX,
                (mask & 0x20) != 0 ? null : LAST_CLEAN_TIME_KEY,
                (mask & 0x40) != 0 ? null : LAST_UPDATE_KEY,
                (mask & 0x80) != 0 ? 0L : CHECK_KEY_FORMAT);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SolidCategory)) {
            return false;
        } else {
            SolidCategory other = (SolidCategory) o;
            // Compares the generated id too, so two rows with the same content but different ids
            // are unequal. Fields are checked in declaration order and the first mismatch returns
            // false.
            if (this.INSTANCE != other.INSTANCE) {
                return false;
            } else if (this.CHARSET_NAME != other.CHARSET_NAME) {
                return false;
            } else if (this.KEY_TAG != other.KEY_TAG) {
                return false;
            } else if (!Intrinsics.areEqual(this.URL_FORMAT, other.URL_FORMAT)) {
                return false;
            } else if (!Intrinsics.areEqual(this.CACHE_KEY_PREFIX, other.CACHE_KEY_PREFIX)) {
                return false;
            } else if (!Intrinsics.areEqual(this.LAST_CLEAN_TIME_KEY, other.LAST_CLEAN_TIME_KEY)) {
                return false;
            } else if (!Intrinsics.areEqual(this.LAST_UPDATE_KEY, other.LAST_UPDATE_KEY)) {
                return false;
            } else {
                return this.CHECK_KEY_FORMAT == other.CHECK_KEY_FORMAT;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals checks them, each step multiplying by 31. int
        // overflow wraps silently, which is harmless for a hash. Null strings add 0, so objects
        // that are equal, nulls included, hash the same.
        int result = ((Long.hashCode(this.INSTANCE) * 31 + Long.hashCode(this.CHARSET_NAME)) * 31
                + Long.hashCode(this.KEY_TAG)) * 31;
        result = (result + (this.URL_FORMAT == null ? 0 : this.URL_FORMAT.hashCode())) * 31;
        result = (result + (this.CACHE_KEY_PREFIX == null ? 0 : this.CACHE_KEY_PREFIX.hashCode())) * 31;
        result = (result + (this.LAST_CLEAN_TIME_KEY == null ? 0 : this.LAST_CLEAN_TIME_KEY.hashCode())) * 31;
        return (result + (this.LAST_UPDATE_KEY != null ? this.LAST_UPDATE_KEY.hashCode() : 0)) * 31
                + Long.hashCode(this.CHECK_KEY_FORMAT);
    }

    @Override
    public String toString() {
        // Each field is placed after a decoded label string. Null strings print as the text null
        // through string concatenation, and the output closes with a literal parenthesis.
        return StringDecoder.decode("")
                +
                this.INSTANCE
                +
                StringDecoder.decode("")
                +
                this.CHARSET_NAME
                +
                StringDecoder.decode("")
                +
                this.KEY_TAG
                +
                StringDecoder.decode("")
                +
                this.URL_FORMAT
                +
                StringDecoder.decode("")
                +
                this.CACHE_KEY_PREFIX
                +
                StringDecoder.decode("")
                +
                this.LAST_CLEAN_TIME_KEY
                +
                StringDecoder.decode("")
                +
                this.LAST_UPDATE_KEY
                +
                StringDecoder.decode("")
                +
                this.CHECK_KEY_FORMAT
                +
                ")";
    }


    public SolidCategory() {
        // Mask 254 defaults every field except the id, which is passed as 0 directly, so the
        // result is an all-zero, all-null object whose id Room replaces on insert.
        this(0, 0, 0, null, null, null, null, 0, 254, null);
    }
}
