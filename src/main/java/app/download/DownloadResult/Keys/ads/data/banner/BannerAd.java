package app.download.DownloadResult.Keys.ads.data.banner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.DownloadResult.Keys.views.layers.effects.RendererBean.WatermarkLayer;
import app.download.DownloadResult.Keys.views.layers.effects.RendererBean.RendererBean;
import app.download.DownloadResult.Keys.StringDecoder;
import app.download.DownloadResult.effects.data.FileChecksum;
import app.BaseRouter.DownloadResult.StringDecoder.Candidate;

import AdsCoreKt.strings.StringComparer;
import AdsCoreKt.util.BaseRouter.ConstructorDefaultsMarker;
import AdsCoreKt.util.BaseRouter.ObjectUtils;

/**
 * Banner ad entry built from a JSON object; the BannerSource picks its category, and the category
 * picks the on-disk layout: premiumIcon and selectedIndex use one base image file, any other
 * category uses a blurred and a base image pair.
 */
public final class BannerAd
extends RendererBean {
    /**
     * Filled from an int field of the JSON in the constructor; optInt yields 0 when the field is
     * missing.
     */
    public int listCachedTemplates;
    public String blurredBitmap;
    /**
     * Stays null when the JSON has no array for it, so callers must handle null as well as an
     * empty list.
     */
    public List<Candidate> autoDismiss;
    public String baseBitmap;
    /**
     * Starts at -1; no constructor changes it (the four-argument constructor sets the separate
     * text form), so only setFilterAndPost does.
     */
    public int filterAndPost = -1;
    /**
     * These string fields start empty rather than null, so getters on an object built from null
     * JSON still return "".
     */
    public String clearCleanTime = "";
    public String ctaText = "";
    public String adHolder = "";
    public String adProvider = "";

    public final void setAdProvider(String adProvider) {
        this.adProvider = adProvider;
    }

    /**
     * Checks that at least one image file decodes, not just that a path is set; the decoded
     * bitmaps serve only as probes and are recycled before returning.
     */
    public final boolean hasValidBitmap() {
        try {
            Bitmap blurred = null;
            Bitmap base = null;
            // The two single-file categories only ever get a base path in the constructor, so only
            // the base image is tried for them.
            if (this.getCategory() != WatermarkLayer.premiumIcon && this.getCategory() != WatermarkLayer.selectedIndex) {
                String blurredPath = this.blurredBitmap;
                if (blurredPath != null && !StringComparer.isEmptyText(blurredPath)) {
                    blurred = BitmapFactory.decodeFile(this.blurredBitmap);
                }
                String basePath = this.baseBitmap;
                if (basePath != null && !StringComparer.isEmptyText(basePath)) {
                    base = BitmapFactory.decodeFile(this.baseBitmap);
                }
            } else {
                String basePath = this.baseBitmap;
                if (basePath != null && !StringComparer.isEmptyText(basePath)) {
                    base = BitmapFactory.decodeFile(this.baseBitmap);
                }
            }
            // Result is taken before recycling, because recycle does not null the references but
            // the bitmaps must not be used afterwards.
            boolean valid = blurred != null || base != null;
            // Recycling frees pixel memory at once instead of waiting for garbage collection,
            // which matters for full-size images decoded only to test them.
            if (blurred != null) {
                blurred.recycle();
            }
            if (base != null) {
                base.recycle();
            }
            return valid;
        }
        catch (Exception exception) {
            // Any decoding Exception is reported as not valid rather than thrown to the caller.
            return false;
        }
    }

    public final void onLoaded(boolean loaded) {
    }

    public final String getAdHolder() {
        return this.adHolder;
    }

    public final void setClearCleanTime(String clearCleanTime) {
        this.clearCleanTime = clearCleanTime;
    }

    public final void setListCachedTemplates(int listCachedTemplates) {
        this.listCachedTemplates = listCachedTemplates;
    }

    public final int getListCachedTemplates() {
        return this.listCachedTemplates;
    }

    public final String getCtaText() {
        return this.ctaText;
    }

    public final void setBlurredBitmap(String blurredBitmap) {
        this.blurredBitmap = blurredBitmap;
    }

    public final void setAutoDismiss(List<Candidate> list) {
        this.autoDismiss = list;
    }

    public final List<Candidate> getAutoDismiss() {
        return this.autoDismiss;
    }

    /**
     * Buckets the value into ten-wide ranges up to 70, then one wide 71–120 range, with a final
     * fallback for negatives and values above 120; for example 75 fails every test up to 70 and
     * takes the 71–120 branch.
     */
    public final String getRangeLabel(int value) {
        return value >= 0 && value <= 10 ? StringDecoder.decodeKey("") : (value >= 11 && value <= 20 ? StringDecoder.decodeKey("") : (value >= 21 && value <= 30 ? StringDecoder.decodeKey("") : (value >= 31 && value <= 40 ? StringDecoder.decodeKey("") : (value >= 41 && value <= 50 ? StringDecoder.decodeKey("") : (value >= 51 && value <= 60 ? StringDecoder.decodeKey("") : (value >= 61 && value <= 70 ? StringDecoder.decodeKey("") : (value >= 71 && value <= 120 ? StringDecoder.decodeKey("") : StringDecoder.decodeKey(""))))))));
    }

    public final String getClearCleanTime() {
        return this.clearCleanTime;
    }

    public final int getFilterAndPost() {
        return this.filterAndPost;
    }

    public final String getAdProvider() {
        return this.adProvider;
    }

    /*
     * Deletes the cached file and clears the cache flag when its checksum
     * no longer matches the expected one.
     */
    public final boolean isCacheValid() {
        // Only single-file categories with a main path are verified; every other case returns true
        // without touching the disk.
        if (!StringComparer.isEmptyText(this.getMainPath())
                && (this.getCategory() == WatermarkLayer.premiumIcon || this.getCategory() == WatermarkLayer.selectedIndex)) {
            File file = new File(this.getFilePath());
            if (file.exists()) {
                String checksum = FileChecksum.compute(file);
                // A null checksum becomes "", so it mismatches any non-empty expected checksum and
                // leads to deletion.
                String actual = checksum == null ? "" : checksum;
                // An empty expected checksum skips the check, and a file that does not exist also
                // falls through to true.
                if (!TextUtils.isEmpty(this.getChecksum()) && !ObjectUtils.areEqual(actual, this.getChecksum())) {
                    file.delete();
                    this.setCacheFlag(false);
                    return false;
                }
            }
        }
        return true;
    }

    public final void setFilterAndPost(int filterAndPost) {
        this.filterAndPost = filterAndPost;
    }

    public final void setAdHolder(String adHolder) {
        this.adHolder = adHolder;
    }

    public final void setBaseBitmap(String baseBitmap) {
        this.baseBitmap = baseBitmap;
    }

    public final String getBlurredBitmap() {
        return this.blurredBitmap;
    }

    public final String getBaseBitmap() {
        return this.baseBitmap;
    }

    public final void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public BannerAd(JSONObject jsonObject, int position, String name, BannerSource source) {
        // Null JSON passes "" for string arguments, 0 for ints and null for the optional string; a
        // null source maps to WatermarkLayer.category, the same as any source other than
        // backgroundHandler and mainHandler.
        super(optStringOrEmpty(jsonObject, StringDecoder.decodeKey("")), position, name, 0, "", optStringOrEmpty(jsonObject, StringDecoder.decodeKey("")), "", optStringOrEmpty(jsonObject, StringDecoder.decodeKey("")), optStringOrEmpty(jsonObject, StringDecoder.decodeKey("")), false, "", source == BannerSource.backgroundHandler ? WatermarkLayer.premiumIcon : (source == BannerSource.mainHandler ? WatermarkLayer.selectedIndex : WatermarkLayer.category), 0, jsonObject == null ? 0 : jsonObject.optInt(StringDecoder.decodeKey("")), jsonObject == null ? null : jsonObject.optString(StringDecoder.decodeKey("")), null, 32768, null);
        if (jsonObject != null) {
            // Only a value of exactly 1 disables the ad; a missing field reads as 0 and leaves it
            // enabled.
            boolean enabled = jsonObject.optInt(StringDecoder.decodeKey("")) != 1;
            this.setEnabled(enabled);
            this.setCategoryId(jsonObject.optInt(StringDecoder.decodeKey("")));
            this.setDescription(jsonObject.optString(StringDecoder.decodeKey("")));
            // getMainPath reflects a value given to the superclass constructor, so this runs only
            // after super has stored it.
            if (!StringComparer.isEmptyText(this.getMainPath())) {
                if (this.getCategory() == WatermarkLayer.premiumIcon || this.getCategory() == WatermarkLayer.selectedIndex) {
                    // Concatenation appends the suffix directly to the resolved path string
                    // instead of making a child of a directory; the cache flag mirrors whether
                    // that file exists, and shouldCopy then decides whether it is copied.
                    File file = new File(ObjectUtils.concat(BannerPathResolver.INSTANCE.resolvePath(this.getMainPath()), StringDecoder.decodeKey("")));
                    this.setBaseBitmap(file.getAbsolutePath());
                    this.setCacheFlag(file.exists());
                    if (this.shouldCopy()) {
                        this.copyFile(file.getAbsolutePath());
                    }
                } else {
                    // Two files in the resolved directory; the first becomes the blurred path and
                    // the second the base path, and either one existing counts as cached.
                    File file = new File(BannerPathResolver.INSTANCE.resolvePath(this.getMainPath()), StringDecoder.decodeKey(""));
                    File file2 = new File(BannerPathResolver.INSTANCE.resolvePath(this.getMainPath()), StringDecoder.decodeKey(""));
                    this.setBlurredBitmap(file.getAbsolutePath());
                    this.setBaseBitmap(file2.getAbsolutePath());
                    boolean cached = file.exists() || file2.exists();
                    this.setCacheFlag(cached);
                }
            }
            this.setListCachedTemplates(jsonObject.optInt(StringDecoder.decodeKey("")));
            this.setClearCleanTime(jsonObject.optString(StringDecoder.decodeKey("")));
            // Must run before the loop below, because each Candidate is built with the current
            // ctaText.
            this.setCtaText(jsonObject.optString(StringDecoder.decodeKey("")));
            JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decodeKey(""));
            if (jsonArray != null) {
                ArrayList<Candidate> arrayList = new ArrayList<Candidate>();
                int length = jsonArray.length();
                // Entries keep the JSON array order, one Candidate per element.
                for (int index = 0; index < length; index++) {
                    JSONObject item = jsonArray.optJSONObject(index);
                    arrayList.add(new Candidate(this.getCtaText(), item.optInt(StringDecoder.decodeKey("")), item.optString(StringDecoder.decodeKey(""))));
                }
                // An existing list is replaced only when the JSON carries an array.
                this.setAutoDismiss(arrayList);
            }
            // Like the other optString reads, a missing field gives "" rather than null.
            this.setAdProvider(jsonObject.optString(StringDecoder.decodeKey("")));
        }
    }

    // Bit 8 of the mask selects the default source.
    public BannerAd(JSONObject jsonObject, int position, String name, BannerSource source, int defaultsMask, ConstructorDefaultsMarker marker) {
        // The mask is tested with & 8: a mask of 8 gives 8 and substitutes captureSession, which
        // the main constructor maps to WatermarkLayer.category; a mask of 0 keeps the given
        // source.
        this(jsonObject, position, name, (defaultsMask & 8) != 0 ? BannerSource.captureSession : source);
    }

    public BannerAd(int position, String name, int filterAndPost, String label) {
        // Mask 8 forces captureSession, so this entry gets the two-file category, and null JSON
        // leaves every JSON-derived field at its default.
        this(null, position, name, null, 8, null);
        this.setFilterAndPostText(String.valueOf(filterAndPost));
        this.setLabel(label);
        // Forced true because no JSON path was given, so no file existence check ran to set it.
        this.setCacheFlag(true);
    }

    /** Reads a string from the object, or "" when the object or the value is missing. */
    private static String optStringOrEmpty(JSONObject jsonObject, String key) {
        // Guards the null-object case used by the four-argument constructor.
        String value = jsonObject == null ? null : jsonObject.optString(key);
        return value == null ? "" : value;
    }
}
