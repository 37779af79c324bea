/*
 * Models a video category that Gson fills from the annotated JSON keys: a numeric id, a name,
 * description, banner and icon strings, and a list of video templates. The Named interface reads
 * the name through getName, and getItems exposes the templates as Item values. equals and hashCode
 * both cover all six fields in the same order.
 */
package app.adapter.list.bind.item;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.adapter.Named;
import app.adapter.list.bind.video.Item;
import kotlin.jvm.internal.Intrinsics;

final public class VideoCategory implements Serializable, Named
{

    @SerializedName(value = "classifyId") public int URL_FORMAT;
    @SerializedName(value = "classifyName") public String CACHE_KEY_PREFIX;
    @SerializedName(value = "describe") public String LAST_CLEAN_TIME_KEY;
    @SerializedName(value = "banner") public String LAST_UPDATE_KEY;
    @SerializedName(value = "icon") public String CHECK_KEY_FORMAT;
    @SerializedName(value = "videoTemplateVos") public ArrayList<VideoTemplate> PREF_RECORDS_KEY;

    public ArrayList<VideoTemplate> getVideoTemplateVos ()
    { return PREF_RECORDS_KEY; }

    /**
     * Reads the same field as getClassifyName, and is the form the Named interface calls.
     */
    @Override public String getName ()
    { return CACHE_KEY_PREFIX; }

    public String getClassifyName ()
    { return CACHE_KEY_PREFIX; }

    public int getClassifyId ()
    { return URL_FORMAT; }

    /**
     * Alias of getClassifyId, and returns the same classifyId value.
     */
    public int getId ()
    { return URL_FORMAT; }

    /**
     * Copies the templates into a new list typed as Item, so adding or removing entries in the
     * result leaves this category's list unchanged, though the elements are shared.
     */
    public ArrayList<Item> getItems ()
    { return new ArrayList<Item>(PREF_RECORDS_KEY); }

    @Override public boolean equals (final Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof VideoCategory))
        {
            return false;
        }

        final VideoCategory temp = (VideoCategory) other;
        // The int id is compared with == first, then each object field with null-safe
        // Intrinsics.areEqual; the template list matches only with equal elements in the same
        // order.
        if (URL_FORMAT != temp.URL_FORMAT)
        {
            return false;
        }
        if (!Intrinsics.areEqual(CACHE_KEY_PREFIX, temp.CACHE_KEY_PREFIX))
        {
            return false;
        }
        if (!Intrinsics.areEqual(LAST_CLEAN_TIME_KEY, temp.LAST_CLEAN_TIME_KEY))
        {
            return false;
        }
        if (!Intrinsics.areEqual(LAST_UPDATE_KEY, temp.LAST_UPDATE_KEY))
        {
            return false;
        }
        if (!Intrinsics.areEqual(CHECK_KEY_FORMAT, temp.CHECK_KEY_FORMAT))
        {
            return false;
        }
        if (!Intrinsics.areEqual(PREF_RECORDS_KEY, temp.PREF_RECORDS_KEY))
        {
            return false;
        }
        return true;
    }

    @Override public int hashCode ()
    {
        int result = 0;
        // Folds the fields in equals order: with classifyId 5 this step gives 5, and the next
        // gives 155 plus the name's hash.
        result = 31 * result + (URL_FORMAT);
        result = 31 * result + (CACHE_KEY_PREFIX.hashCode());
        result = 31 * result + (LAST_CLEAN_TIME_KEY.hashCode());
        result = 31 * result + (LAST_UPDATE_KEY.hashCode());
        result = 31 * result + (CHECK_KEY_FORMAT.hashCode());
        result = 31 * result + (PREF_RECORDS_KEY.hashCode());
        return result;
    }

    @Override public String toString ()
    {
        return StringDecoder.orEmpty("") + "" + URL_FORMAT + "" + StringDecoder.orEmpty("") + "" + CACHE_KEY_PREFIX + "" + StringDecoder.orEmpty("") + "" + LAST_CLEAN_TIME_KEY + "" + StringDecoder.orEmpty("") + "" + LAST_UPDATE_KEY + "" + StringDecoder.orEmpty("") + "" + CHECK_KEY_FORMAT + "" + StringDecoder.orEmpty("") + "" + PREF_RECORDS_KEY + "" + ")";
    }

}
