/*
 * Holds the state of one downloadable image resource: its kind, charset, id, link, several strings
 * and flags, a decoded bitmap and three four-entry int arrays. One constructor takes explicit
 * values, and the other reads values from a JSON object. When the JSON yields a non-empty
 * LAST_CLEAN_TIME_KEY, that constructor resolves a file under MenuActionListener's cache path,
 * keeps its absolute path in LAST_UPDATE_KEY and records in KEY_PREFIX whether the file exists.
 * loadBitmap later decodes that stored path into the bitmap field.
 */
package app.adapter.list.bind.cache.model.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;

import app.adapter.list.bind.cache.download.resource.MenuActionListener;

public final class StringDecoder {
    public int INSTANCE;
    public String CHARSET_NAME;
    public int KEY_TAG;
    public int TEMPLATE_KEY;
    public String URL_FORMAT;
    public String CACHE_KEY_PREFIX;
    public String LAST_CLEAN_TIME_KEY;
    public String LAST_UPDATE_KEY;
    /**
     * True only when the JSON int equals 1; a missing key gives optInt's 0 and so false.
     */
    public boolean PREF_RECORDS_KEY;
    /**
     * Starts true and becomes false only when a cache file was resolved and found missing.
     */
    public boolean KEY_PREFIX;
    /**
     * Defaults to -1 until setCacheDirId is called.
     */
    public int CACHE_DIR_NAME;
    public int KEY_BUILDER;
    public Bitmap CHECK_KEY_FORMAT;
    public int[] handler;
    public int[] PAGE_URL_PATH;
    public int[] cancelButton;

    /**
     * Delegates with a null JSON object so the defaults are applied and the JSON branch is
     * skipped, then fills in the id and link; TEMPLATE_KEY stays 0 and the other strings stay
     * null.
     */
    public StringDecoder(int kind, String charset, int productId, String link) {
        this(null, kind, charset);
        this.KEY_TAG = productId;
        this.URL_FORMAT = link;
    }

    public StringDecoder(JSONObject jsonObject, int kind, String charset) {
        this.KEY_PREFIX = true;
        this.CACHE_DIR_NAME = -1;
        // Each of the three arrays gets four equal defaults (70, 315 and 10), replaceable later
        // through their setters.
        int[] ins = new int[4];
        for (int i = 0; i < 4; i++) {
            ins[i] = 70;
        }
        this.handler = ins;
        int[] dp = new int[4];
        for (int i = 0; i < 4; i++) {
            dp[i] = 315;
        }
        this.PAGE_URL_PATH = dp;
        int[] drs = new int[4];
        for (int i = 0; i < 4; i++) {
            drs[i] = 10;
        }
        this.cancelButton = drs;
        this.INSTANCE = kind;
        this.CHARSET_NAME = charset;
        if (jsonObject != null) {
            // optInt and optString never throw on a missing key; they fall back to 0 and the empty
            // string.
            setKeyTag(jsonObject.optInt(app.adapter.list.bind.StringDecoder.decode("")));
            setUrlFormat(jsonObject.optString(app.adapter.list.bind.StringDecoder.decode("")));
            setCachePrefix(jsonObject.optString(app.adapter.list.bind.StringDecoder.decode("")));
            setLastCleanTime(jsonObject.optString(app.adapter.list.bind.StringDecoder.decode("")));
            // b stays true unless the value just read is non-empty, so the file lookup below runs
            // only for a non-empty value; otherwise LAST_UPDATE_KEY stays null.
            boolean b = true;
            setPrefRecords(jsonObject.optInt(app.adapter.list.bind.StringDecoder.decode("")) == 1);
            setKeyBuilder(jsonObject.optInt(app.adapter.list.bind.StringDecoder.decode("")));
            String lastCleanTime = getLastCleanTime();
            if (lastCleanTime != null && !lastCleanTime.isEmpty()) {
                b = false;
            }
            if (!b) {
                // Locate the cached image file and remember whether it is already present
                File file = new File(MenuActionListener.INSTANCE.cachePath(getLastCleanTime() == null ? "" : getLastCleanTime()), app.adapter.list.bind.StringDecoder.decode(""));
                // loadBitmap decodes from this stored absolute path.
                setLastUpdate(file.getAbsolutePath());
                // Existence is checked once here and is not refreshed if the file later appears or
                // is deleted.
                setKeyPrefix(file.exists());
            }
        }
    }

    public final int getInstance() {
        return this.INSTANCE;
    }

    public final String getCharsetName() {
        return this.CHARSET_NAME;
    }

    // The resource's id, which keys the downloads under way.
    public final int cachePath() {
        return this.KEY_TAG;
    }

    // Where the resource's pack is downloaded from.
    public final String url() {
        return this.URL_FORMAT;
    }

    /**
     * Returns the same field as cachePath(), so setKeyTag changes what both report.
     */
    public final int getKeyTag() {
        return this.KEY_TAG;
    }

    public final void setKeyTag(int productId) {
        this.KEY_TAG = productId;
    }

    /**
     * TEMPLATE_KEY is filled only through setTemplateKey; neither constructor sets it.
     */
    public final int getType() {
        return this.TEMPLATE_KEY;
    }

    public final void setTemplateKey(int type) {
        this.TEMPLATE_KEY = type;
    }

    public final String getCachePrefix() {
        return this.CACHE_KEY_PREFIX;
    }

    public final void setCachePrefix(String prefix) {
        this.CACHE_KEY_PREFIX = prefix;
    }

    public final void setUrlFormat(String urlFormat) {
        this.URL_FORMAT = urlFormat;
    }

    public final String getLastCleanTime() {
        return this.LAST_CLEAN_TIME_KEY;
    }

    public final void setLastCleanTime(String lastCleanTime) {
        this.LAST_CLEAN_TIME_KEY = lastCleanTime;
    }

    public final String getLastUpdate() {
        return this.LAST_UPDATE_KEY;
    }

    public final void setLastUpdate(String lastUpdate) {
        this.LAST_UPDATE_KEY = lastUpdate;
    }

    public final boolean isPrefRecords() {
        return this.PREF_RECORDS_KEY;
    }

    public final void setPrefRecords(boolean prefRecords) {
        this.PREF_RECORDS_KEY = prefRecords;
    }

    /**
     * KEY_BUILDER has no getter in this class; it is read only by toString.
     */
    public final void setKeyBuilder(int keyBuilder) {
        this.KEY_BUILDER = keyBuilder;
    }

    public final boolean isKeyPrefix() {
        return this.KEY_PREFIX;
    }

    public final void setKeyPrefix(boolean keyPrefix) {
        this.KEY_PREFIX = keyPrefix;
    }

    public final Bitmap getBitmap() {
        return this.CHECK_KEY_FORMAT;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.CHECK_KEY_FORMAT = bitmap;
    }

    public final int getCacheDirId() {
        return this.CACHE_DIR_NAME;
    }

    public final void setCacheDirId(int id) {
        this.CACHE_DIR_NAME = id;
    }

    /**
     * Returns the array itself rather than a copy, so a caller's writes change this object's
     * state.
     */
    public final int[] getHandler() {
        return this.handler;
    }

    public final void setHandler(int[] handler) {
        this.handler = handler;
    }

    public final int[] getPageUrlPath() {
        return this.PAGE_URL_PATH;
    }

    public final void setPageUrlPath(int[] pageUrlPath) {
        this.PAGE_URL_PATH = pageUrlPath;
    }

    public final int[] getCancelButton() {
        return this.cancelButton;
    }

    public final void setCancelButton(int[] cancelButton) {
        this.cancelButton = cancelButton;
    }

    // Decodes the cached file into the bitmap field; true when a bitmap was produced
    public final boolean loadBitmap() {
        try {
            boolean z = false;
            // decodeFile returns null when the path holds no decodable image, for example when
            // LAST_UPDATE_KEY was never set.
            Bitmap bitmap = BitmapFactory.decodeFile(getLastUpdate());
            // The field is overwritten even with null, so a failed decode clears any bitmap held
            // before; if an exception is thrown instead, the old bitmap is kept.
            this.CHECK_KEY_FORMAT = bitmap;
            if (bitmap != null) {
                z = true;
            }
            return z;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        // Joins a decoded label with each field in a fixed order, prints the arrays through
        // Arrays.toString and closes with a parenthesis.
        return app.adapter.list.bind.StringDecoder.decode("") + this.INSTANCE
                + app.adapter.list.bind.StringDecoder.decode("") + this.CHARSET_NAME
                + app.adapter.list.bind.StringDecoder.decode("") + this.KEY_TAG
                + app.adapter.list.bind.StringDecoder.decode("") + this.URL_FORMAT
                + app.adapter.list.bind.StringDecoder.decode("") + this.CACHE_KEY_PREFIX
                + app.adapter.list.bind.StringDecoder.decode("") + this.LAST_CLEAN_TIME_KEY
                + app.adapter.list.bind.StringDecoder.decode("") + this.LAST_UPDATE_KEY
                + app.adapter.list.bind.StringDecoder.decode("") + this.PREF_RECORDS_KEY
                + app.adapter.list.bind.StringDecoder.decode("") + this.KEY_PREFIX
                + app.adapter.list.bind.StringDecoder.decode("") + this.CACHE_DIR_NAME
                + app.adapter.list.bind.StringDecoder.decode("") + this.TEMPLATE_KEY
                + app.adapter.list.bind.StringDecoder.decode("") + this.KEY_BUILDER
                + app.adapter.list.bind.StringDecoder.decode("") + Arrays.toString(this.handler)
                + app.adapter.list.bind.StringDecoder.decode("") + Arrays.toString(this.PAGE_URL_PATH)
                + app.adapter.list.bind.StringDecoder.decode("") + Arrays.toString(this.cancelButton)
                + ")";
    }

}
