/*
 * Turns four sets of curve control points into per-level lists through AdCacheManager.currentAd.
 * It bakes those lists into a 256x1 ARGB lookup bitmap for the StringDecoder. Three point sets
 * drive red, green and blue, and the fourth, LAST_UPDATE_KEY, is added to all three. The
 * constructor derives all four lists before building the first bitmap. Each update method swaps
 * one point set, re-derives its list and rebuilds the bitmap.
 */
package app.effects.filters;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.effects.filters.curve.AdCacheManager;

import app.effects.filters.curve.Point;
import app.effects.filters.filters.ResourceIds;
import app.effects.filters.filters.StringDecoder;

import kotlin.collections.CollectionsKt;

public final class AdConfig
        extends ResourceIds {
    /**
     * Starts as three points on the diagonal, and the constructor keeps this default; only
     * updateLastUpdateKey replaces it.
     */
    public Point[] LAST_UPDATE_KEY = {new Point(0.0f, 0.0f), new Point(128.0f, 128.0f), new Point(255.0f, 255.0f)};
    public Point[] CHECK_KEY_FORMAT = {new Point(0.0f, 0.0f), new Point(128.0f, 128.0f), new Point(255.0f, 255.0f)};
    public Point[] PREF_RECORDS_KEY = {new Point(0.0f, 0.0f), new Point(128.0f, 128.0f), new Point(255.0f, 255.0f)};
    public Point[] KEY_PREFIX = {new Point(0.0f, 0.0f), new Point(128.0f, 128.0f), new Point(255.0f, 255.0f)};
    /**
     * Per-level values derived from CHECK_KEY_FORMAT and read for red; KEY_BUILDER, handler and
     * CACHE_DIR_NAME play the same role for green, blue and the shared offset.
     */
    public ArrayList<Float> TEMPLATE_KEY;
    public ArrayList<Float> KEY_BUILDER;
    public ArrayList<Float> handler;
    public ArrayList<Float> CACHE_DIR_NAME;

    public AdConfig(@Nullable Point[] checkKeyFormat,
                    @Nullable Point[] prefRecordsKey,
                    @Nullable Point[] keyPrefix) {
        super(new StringDecoder(), null, 2, null);
        this.CHECK_KEY_FORMAT = checkKeyFormat;
        this.PREF_RECORDS_KEY = prefRecordsKey;
        this.KEY_PREFIX = keyPrefix;
        ArrayList<Float> arrayList = AdCacheManager.currentAd(this.CHECK_KEY_FORMAT);
        this.TEMPLATE_KEY = arrayList;
        arrayList = AdCacheManager.currentAd(this.PREF_RECORDS_KEY);
        this.KEY_BUILDER = arrayList;
        arrayList = AdCacheManager.currentAd(this.KEY_PREFIX);
        this.handler = arrayList;
        arrayList = AdCacheManager.currentAd(this.LAST_UPDATE_KEY);
        this.CACHE_DIR_NAME = arrayList;
        // Runs last because createGradientBitmap reads all four lists; if any list is shorter than
        // 256, the decoder receives null.
        this.getDecoder().setGradient(this.createGradientBitmap());
    }

    public final StringDecoder getDecoder() {
        // The cast assumes the superclass loader is a StringDecoder, like the one passed to its
        // constructor.
        return (StringDecoder) this.getAdLoader();
    }

    /**
     * The point array is stored even when currentAd returns null, but then KEY_BUILDER and the
     * decoder's bitmap keep their previous values.
     */
    public final void updateRecordsKey(@Nullable Point[] prefRecordsKey) {
        this.PREF_RECORDS_KEY = prefRecordsKey;
        ArrayList<Float> arrayList_1 = AdCacheManager.currentAd(this.PREF_RECORDS_KEY);
        if (arrayList_1 != null) {
            this.KEY_BUILDER = arrayList_1;
            this.getDecoder().setGradient(this.createGradientBitmap());
        }
    }

    /*
     * Packs the three channel curves, each shifted by the shared curve, into a 256x1 lookup bitmap.
     */
    @Nullable
    public final Bitmap createGradientBitmap() {
        // Every list must cover all 256 levels for the indexing below, so a shorter list yields
        // null instead of a bitmap.
        if (this.TEMPLATE_KEY.size() >= 256 && this.KEY_BUILDER.size() >= 256 && this.handler.size() >= 256 && this.CACHE_DIR_NAME.size() >= 256) {
            List<Integer> list = new ArrayList<>();
            for (int index = 0; index <= 255; index++) {
                float position = index;
                // Each channel is the level plus its own value plus the shared value, clamped to
                // 0..255. For example, level 100 with 10 and -20 gives red 90, and level 250 with
                // 10 and 0 clamps to 255.
                int red = (int) Math.min(Math.max(this.TEMPLATE_KEY.get(index).floatValue() + position + this.CACHE_DIR_NAME.get(index).floatValue(), 0.0f), 255.0f) << 16;
                int green = (int) Math.min(Math.max(this.KEY_BUILDER.get(index).floatValue() + position + this.CACHE_DIR_NAME.get(index).floatValue(), 0.0f), 255.0f) << 8;
                int blue = (int) Math.min(Math.max(position + this.handler.get(index).floatValue() + this.CACHE_DIR_NAME.get(index).floatValue(), 0.0f), 255.0f);
                // Alpha is fixed at 0xFF, so every pixel is opaque; red occupies bits 16-23, green
                // 8-15 and blue 0-7.
                list.add(blue | (0xFF000000 | red | green));
            }
            // Pixel x of the single row holds the mapped colour for input level x.
            return Bitmap.createBitmap(CollectionsKt.toIntArray(list), 256, 1, Bitmap.Config.ARGB_8888);
        }
        return null;
    }

    /**
     * Same pattern as updateRecordsKey, for the red list.
     */
    public final void updateCheckKeyFormat(@Nullable Point[] checkKeyFormat) {
        this.CHECK_KEY_FORMAT = checkKeyFormat;
        ArrayList<Float> arrayList_1 = AdCacheManager.currentAd(this.CHECK_KEY_FORMAT);
        if (arrayList_1 != null) {
            this.TEMPLATE_KEY = arrayList_1;
            this.getDecoder().setGradient(this.createGradientBitmap());
        }
    }

    /**
     * Same pattern, for the blue list.
     */
    public final void updateKeyPrefix(@Nullable Point[] handler) {
        this.KEY_PREFIX = handler;
        ArrayList<Float> arrayList_1 = AdCacheManager.currentAd(this.KEY_PREFIX);
        if (arrayList_1 != null) {
            this.handler = arrayList_1;
            this.getDecoder().setGradient(this.createGradientBitmap());
        }
    }

    /**
     * Same pattern, for the offset shared by all three channels.
     */
    public final void updateLastUpdateKey(@Nullable Point[] cacheDirName) {
        this.LAST_UPDATE_KEY = cacheDirName;
        ArrayList<Float> arrayList_1 = AdCacheManager.currentAd(this.LAST_UPDATE_KEY);
        if (arrayList_1 != null) {
            this.CACHE_DIR_NAME = arrayList_1;
            this.getDecoder().setGradient(this.createGradientBitmap());
        }
    }
}
