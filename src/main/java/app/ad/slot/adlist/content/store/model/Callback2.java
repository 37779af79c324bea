/*
 * Abstract record for a content item stored by Room, with each field mapped to a named column and
 * id as the primary key. It is also Parcelable and Serializable. The constructor fills only id,
 * catId and resUrl and sets time to 0. Every other field keeps its Java default (null, 0, 0.0 or
 * false) until a setter or Room assigns it. The other members are plain accessors over the public
 * fields, plus a toString that lists every field.
 */
package app.ad.slot.adlist.content.store.model;

import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import app.adapter.list.bind.StringDecoder;
/**
 * Being abstract, it leaves writeToParcel and describeContents for concrete subclasses to
 * implement.
 */
public abstract class Callback2 implements Parcelable, Serializable {
    @ColumnInfo(name = "cat_id")
    public int catId;
    @ColumnInfo(name = "description")
    public String description;
    /**
     * Primary key, so each stored row needs a distinct id; the constructor takes it as its first
     * argument.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey
    public int id;
    @ColumnInfo(name = "is_top")
    public boolean isTop;
    @ColumnInfo(name = "lock_type")
    public int lockType;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "price")
    public double price;
    @ColumnInfo(name = "res_url")
    public String resUrl;
    @ColumnInfo(name = "size")
    public long size;
    /**
     * A boxed Long, so unlike the other numeric fields it can hold null; the constructor starts it
     * at 0 rather than null.
     */
    @ColumnInfo(name = "time")
    public Long time;
    @ColumnInfo(name = "title")
    public String title;
    /**
     * Column named xunfeiId, unlike the snake_case names of the other columns, so queries must use
     * this exact spelling.
     */
    @ColumnInfo(name = "xunfeiId")
    public String xunfeiId;
    @ColumnInfo(name = "author_id")
    public int authorId;
    @ColumnInfo(name = "author_nick")
    public String authorNick;
    @ColumnInfo(name = "author_portrait")
    public String authorPortrait;

    public Callback2(int i, int i2, String str) {
        this.id = i;
        this.catId = i2;
        this.resUrl = str;
        this.time = 0L;
    }

    @Override
    public String toString() {
        // Lists id, catId, resUrl, title, name, size, isTop, lockType, price, authorId,
        // authorNick, authorPortrait, description, time and xunfeiId in that order, each after a
        // string from StringDecoder.jpegQuality, and closes with ')'.
        String string = StringDecoder.jpegQuality("");
        int i = this.id;
        String string2 = StringDecoder.jpegQuality("");
        int i2 = this.catId;
        String string3 = StringDecoder.jpegQuality("");
        String str = this.resUrl;
        String string4 = StringDecoder.jpegQuality("");
        String str2 = this.title;
        String string5 = StringDecoder.jpegQuality("");
        String str3 = this.name;
        String string6 = StringDecoder.jpegQuality("");
        long j = this.size;
        String string7 = StringDecoder.jpegQuality("");
        boolean z = this.isTop;
        String string8 = StringDecoder.jpegQuality("");
        int i3 = this.lockType;
        String string9 = StringDecoder.jpegQuality("");
        double d = this.price;
        String string10 = StringDecoder.jpegQuality("");
        int i4 = this.authorId;
        String string11 = StringDecoder.jpegQuality("");
        String str4 = this.authorNick;
        String string12 = StringDecoder.jpegQuality("");
        String str5 = this.authorPortrait;
        String string13 = StringDecoder.jpegQuality("");
        String str6 = this.description;
        String string14 = StringDecoder.jpegQuality("");
        Long l = this.time;
        String string15 = StringDecoder.jpegQuality("");
        // String concatenation prints null fields as null. So a record built only by the
        // constructor shows null for title, name, authorNick, authorPortrait, description and
        // xunfeiId, and 0 for time.
        return string + i + string2 + i2 + string3 + str + string4 + str2 + string5 + str3 + string6 + j + string7 + z + string8 + i3 + string9 + d + string10 + i4 + string11 + str4 + string12 + str5 + string13 + str6 + string14 + l + string15 + this.xunfeiId + ")";
    }

    public final void setTop(boolean z) {
        this.isTop = z;
    }

    public final void setXunfeiId(String str) {
        this.xunfeiId = str;
    }

    public final double getPrice() {
        return this.price;
    }

    public final int getId() {
        return this.id;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getName() {
        return this.name;
    }

    public final void setSize(long j) {
        this.size = j;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final int getCatId() {
        return this.catId;
    }

    public final void setLockType(int i) {
        this.lockType = i;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getResUrl() {
        return this.resUrl;
    }

    public final int getAuthorId() {
        return this.authorId;
    }

    public final void setPrice(double d) {
        this.price = d;
    }

    public final int getLockType() {
        return this.lockType;
    }

    public final void setAuthorNick(String str) {
        this.authorNick = str;
    }

    public final String getAuthorPortrait() {
        return this.authorPortrait;
    }

    public final void setAuthorId(int i) {
        this.authorId = i;
    }

    public final void setAuthorPortrait(String str) {
        this.authorPortrait = str;
    }

    public final String getAuthorNick() {
        return this.authorNick;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final boolean isTop() {
        return this.isTop;
    }

    public final String getXunfeiId() {
        return this.xunfeiId;
    }
}
