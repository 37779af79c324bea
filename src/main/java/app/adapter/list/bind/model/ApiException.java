/*
 * Holds an integer type, several optional lists and two strings, and carries them across Android
 * Parcel boundaries. writeToParcel emits the fields in a fixed order and CREATOR.createFromParcel
 * reads them back in that same order, so the two must always be changed together. Most list fields
 * are written as a presence flag, a size and then the elements. The last-update list instead uses
 * the Parcel string-list helpers, and the template entries delegate to ElementPage's own parcel
 * code. equals and hashCode both cover all nine fields.
 */
package app.adapter.list.bind.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

import AdsCoreKt.util.BaseRouter.StringUtils;
import app.adapter.list.bind.StringDecoder;

/**
 * Immutable apart from LAST_UPDATE_KEY, which is the one field not declared final.
 */
public final class ApiException implements Parcelable {
    /**
     * Exposed through getType and written first into the parcel.
     */
    public final int URL_FORMAT;
    public final List<Integer> CACHE_KEY_PREFIX;
    /**
     * Each inner list is parcelled separately with writeStringList, so an inner list may itself be
     * null.
     */
    public final List<List<String>> LAST_CLEAN_TIME_KEY;
    public List<String> LAST_UPDATE_KEY;
    public final List<Integer> CHECK_KEY_FORMAT;
    public final List<Integer> PREF_RECORDS_KEY;
    public final String KEY_PREFIX;
    public final String CACHE_DIR_NAME;
    public final List<ElementPage> TEMPLATE_KEY;
    
    /**
     * Reads fields strictly in the order writeToParcel writes them; reading one extra or one fewer
     * int shifts every later field.
     */
    public static final Parcelable.Creator<ApiException> CREATOR = (Parcelable.Creator<ApiException>)new Parcelable.Creator<ApiException>() {
        public ApiException createFromParcel(Parcel parcel)
        {
            // Matches the first writeInt(URL_FORMAT) in writeToParcel.
            int type = parcel.readInt();
            java.util.List<java.lang.Integer> cacheKeyPrefix;
            java.util.List<java.lang.Integer> prefRecordsKey = null;
            // Presence flag: 0 means the list was null, and any other value means a size and that
            // many ints follow. For example, the bytes 1, 2, 5, 7 decode to [5, 7].
            if(parcel.readInt() == 0) {
                cacheKeyPrefix = null;
            }
            else {
                int size = parcel.readInt();
                cacheKeyPrefix = new java.util.ArrayList<java.lang.Integer>(size);
                int index = 0;
                // Loops exactly size times, so a size of 0 yields an empty list rather than null.
                while(index != size) {
                    cacheKeyPrefix.add(Integer.valueOf(parcel.readInt()));
                    ++index;
                }
            }

            java.util.List<java.util.List<java.lang.String>> lastCleanTimeKey;
            if(parcel.readInt() == 0) {
                lastCleanTimeKey = null;
            }
            else {
                int size = parcel.readInt();
                lastCleanTimeKey = new java.util.ArrayList<java.util.List<java.lang.String>>(size);
                int index = 0;
                while(index != size) {
                    // createStringArrayList returns null for an inner list that was written as
                    // null, so nulls inside the outer list survive the round trip.
                    lastCleanTimeKey.add(parcel.createStringArrayList());
                    ++index;
                }
            }

            // No presence flag is read here, because writeStringList and createStringArrayList
            // carry their own null marker.
            java.util.List<java.lang.String> lastUpdateKey = parcel.createStringArrayList();
            java.util.List<java.lang.Integer> checkKeyFormat;
            if(parcel.readInt() == 0) {
                checkKeyFormat = null;
            }
            else {
                int size = parcel.readInt();
                checkKeyFormat = new java.util.ArrayList<java.lang.Integer>(size);
                int index = 0;
                while(index != size) {
                    checkKeyFormat.add(Integer.valueOf(parcel.readInt()));
                    ++index;
                }
            }

            // When the flag is 0, prefRecordsKey keeps the null it was given at declaration.
            if(parcel.readInt() == 0) {
            }
            else {
                int size = parcel.readInt();
                prefRecordsKey = new java.util.ArrayList<java.lang.Integer>(size);
                int index = 0;
                while(index != size) {
                    prefRecordsKey.add(Integer.valueOf(parcel.readInt()));
                    ++index;
                }
            }

            String keyPrefix = parcel.readString();
            String cacheDirName = parcel.readString();
            java.util.List<ElementPage> templates = null;
            if(parcel.readInt() != 0) {
                int size = parcel.readInt();
                templates = new  java.util.ArrayList<ElementPage>(size);
                int index = 0;
                while(index != size) {
                    // Each ElementPage consumes its own portion of the parcel, so the entries must
                    // be read one after another in the written count.
                    templates.add(ElementPage.CREATOR.createFromParcel(parcel));
                    ++index;
                }
            }

            // Argument order must match the constructor's parameter order, not the order the
            // values were read.
            ApiException result = new ApiException(type, ((java.util.List<java.lang.Integer>)cacheKeyPrefix), ((java.util.List<java.util.List<java.lang.String>>)lastCleanTimeKey), lastUpdateKey, ((java.util.List<java.lang.Integer>)checkKeyFormat), prefRecordsKey, keyPrefix, cacheDirName, ((java.util.List<ElementPage>)templates));
            return result;
        }

        public ApiException[] newArray(int i)
        {

            return new ApiException[i];
        }
    };
    
    /**
     * Stores the given list references directly without copying, so later changes to the caller's
     * lists are visible through this object.
     */
    public ApiException(int urlFormat, List<Integer> cacheKeyPrefix, List<? extends List<String>> cleanTimeKey, List<String> updateKey, List<Integer> checkKeyFormats, List<Integer> prefRecordsKey, String keyPrefix, String saveFileDirName, List<ElementPage> templates) {
        this.URL_FORMAT = urlFormat;
        this.CACHE_KEY_PREFIX = cacheKeyPrefix;
        this.LAST_CLEAN_TIME_KEY = (List<List<String>>)cleanTimeKey;
        this.LAST_UPDATE_KEY = (List<String>)updateKey;
        this.CHECK_KEY_FORMAT = checkKeyFormats;
        this.PREF_RECORDS_KEY = prefRecordsKey;
        this.KEY_PREFIX = keyPrefix;
        this.CACHE_DIR_NAME = saveFileDirName;
        this.TEMPLATE_KEY = templates;
    }
    
    public final int getType() {
        return this.URL_FORMAT;
    }
    
    public final List<String> getLastUpdateKey() {
        return this.LAST_UPDATE_KEY;
    }
    
    public final List<Integer> getPrefRecordsKey() {
        return this.PREF_RECORDS_KEY;
    }
    
    public final List<Integer> getCheckKeyFormat() {
        return this.CHECK_KEY_FORMAT;
    }
    
    public final List<List<String>> getLastCleanTimeKey() {
        return this.LAST_CLEAN_TIME_KEY;
    }
    
    public final String getCacheDirName() {
        return this.CACHE_DIR_NAME;
    }
    
    public final List<Integer> getCacheKeyPrefix() {
        return this.CACHE_KEY_PREFIX;
    }
    
    public final List<ElementPage> getTemplateKey() {
        return this.TEMPLATE_KEY;
    }
    
    public final String getKeyPrefix() {
        return this.KEY_PREFIX;
    }
    
    /**
     * 0 signals that the parcelled contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiException)) {
            return false;
        }
        ApiException otherItem = (ApiException) other;
        // Compares the primitive type first, then each reference field through
        // StringUtils.cameraManager, and returns false at the first pair it rejects.
        if (this.URL_FORMAT != otherItem.URL_FORMAT) {
            return false;
        }
        if (!StringUtils.cameraManager(this.CACHE_KEY_PREFIX, otherItem.CACHE_KEY_PREFIX)) {
            return false;
        }
        if (!StringUtils.cameraManager(this.LAST_CLEAN_TIME_KEY, otherItem.LAST_CLEAN_TIME_KEY)) {
            return false;
        }
        if (!StringUtils.cameraManager(this.LAST_UPDATE_KEY, otherItem.LAST_UPDATE_KEY)) {
            return false;
        }
        if (!StringUtils.cameraManager(this.CHECK_KEY_FORMAT, otherItem.CHECK_KEY_FORMAT)) {
            return false;
        }
        if (!StringUtils.cameraManager(this.PREF_RECORDS_KEY, otherItem.PREF_RECORDS_KEY)) {
            return false;
        }
        if (!StringUtils.cameraManager(this.KEY_PREFIX, otherItem.KEY_PREFIX)) {
            return false;
        }
        if (!StringUtils.cameraManager(this.CACHE_DIR_NAME, otherItem.CACHE_DIR_NAME)) {
            return false;
        }
        return StringUtils.cameraManager(this.TEMPLATE_KEY, otherItem.TEMPLATE_KEY);
    }
    
    /**
     * Folds each field in with the multiplier 31 and uses 0 for null. For example, with type 0,
     * only KEY_PREFIX "a" (hash 97) and everything else null, the steps give 97, then 3007, then
     * 93217.
     */
    public int hashCode() {
        int result = this.URL_FORMAT;
        result = result * 31 + ((this.CACHE_KEY_PREFIX != null) ? this.CACHE_KEY_PREFIX.hashCode() : 0);
        result = result * 31 + ((this.LAST_CLEAN_TIME_KEY != null) ? this.LAST_CLEAN_TIME_KEY.hashCode() : 0);
        result = result * 31 + ((this.LAST_UPDATE_KEY != null) ? this.LAST_UPDATE_KEY.hashCode() : 0);
        result = result * 31 + ((this.CHECK_KEY_FORMAT != null) ? this.CHECK_KEY_FORMAT.hashCode() : 0);
        result = result * 31 + ((this.PREF_RECORDS_KEY != null) ? this.PREF_RECORDS_KEY.hashCode() : 0);
        result = result * 31 + ((this.KEY_PREFIX != null) ? this.KEY_PREFIX.hashCode() : 0);
        result = result * 31 + ((this.CACHE_DIR_NAME != null) ? this.CACHE_DIR_NAME.hashCode() : 0);
        result = result * 31 + ((this.TEMPLATE_KEY != null) ? this.TEMPLATE_KEY.hashCode() : 0);
        return result;
    }
    
    /**
     * Joins a decoded separator before each field value and closes with ')'.
     */
    public String toString() {
        return StringDecoder.decode("") + this.URL_FORMAT
                + StringDecoder.decode("") + this.CACHE_KEY_PREFIX
                + StringDecoder.decode("") + this.LAST_CLEAN_TIME_KEY
                + StringDecoder.decode("") + this.LAST_UPDATE_KEY
                + StringDecoder.decode("") + this.CHECK_KEY_FORMAT
                + StringDecoder.decode("") + this.PREF_RECORDS_KEY
                + StringDecoder.decode("") + this.KEY_PREFIX
                + StringDecoder.decode("") + this.CACHE_DIR_NAME
                + StringDecoder.decode("") + this.TEMPLATE_KEY + ')';
    }
    
    /**
     * Each nullable list is written as 0 when null, or as 1, its size and its elements.
     * createFromParcel depends on this exact field order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.URL_FORMAT);
        List<Integer> cacheKeyPrefix = this.CACHE_KEY_PREFIX;
        if (cacheKeyPrefix == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(cacheKeyPrefix.size());
            Iterator<Integer> iterator = cacheKeyPrefix.iterator();
            while (iterator.hasNext()) {
                // Elements are unboxed to int, so every element of this list must be non-null.
                int item = iterator.next();
                int paramName = item;
                parcel.writeInt(paramName);
            }
        }
        List<? extends List<String>> cacheKeyPrefix1 = (List<? extends List<String>>)this.LAST_CLEAN_TIME_KEY;
        if (cacheKeyPrefix1 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(cacheKeyPrefix1.size());
            Iterator<? extends List<String>> iterator2 = cacheKeyPrefix1.iterator();
            while (iterator2.hasNext()) {
                List<String> item2 = iterator2.next();
                // Writes each inner string list on its own, so createStringArrayList can rebuild
                // it one list at a time.
                parcel.writeStringList((List)item2);
            }
        }
        // Written without a presence flag; writeStringList handles null itself.
        parcel.writeStringList((List)this.LAST_UPDATE_KEY);
        List<Integer> cacheKeyPrefix2 = this.CHECK_KEY_FORMAT;
        if (cacheKeyPrefix2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(cacheKeyPrefix2.size());
            Iterator<Integer> iterator4 = cacheKeyPrefix2.iterator();
            while (iterator4.hasNext()) {
                Integer item4 = iterator4.next();
                int paramName2 = item4;
                parcel.writeInt(paramName2);
            }
        }
        List<Integer> cacheKeyPrefix3 = this.PREF_RECORDS_KEY;
        if (cacheKeyPrefix3 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(cacheKeyPrefix3.size());
            Iterator<Integer> iterator6 = cacheKeyPrefix3.iterator();
            while (iterator6.hasNext()) {
                Integer item6 = iterator6.next();
                int paramName3 = item6;
                parcel.writeInt(paramName3);
            }
        }
        // Both strings are written with writeString, which also handles null.
        parcel.writeString(this.KEY_PREFIX);
        parcel.writeString(this.CACHE_DIR_NAME);
        List<? extends ElementPage> cacheKeyPrefix4 = (List<? extends ElementPage>)this.TEMPLATE_KEY;
        if (cacheKeyPrefix4 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(cacheKeyPrefix4.size());
            Iterator<? extends ElementPage> iterator8 = cacheKeyPrefix4.iterator();
            while (iterator8.hasNext()) {
                ElementPage item8 = iterator8.next();
                ElementPage layer = item8;
                // Passes the caller's flags through so each template writes itself the same way
                // this object does.
                layer.writeToParcel(parcel, flags);
            }
        }
    }
}
