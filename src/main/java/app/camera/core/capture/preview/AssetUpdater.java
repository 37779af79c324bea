/*
 * Takes two chosen images and checks each one in the background. It then draws them side by side
 * into one bitmap, passes the saved file to ApiService.analyzeImage, keeps one AnalysedFace from
 * each half, fetches FaceMergeRecord entries for that pair and downloads each record's image. The
 * blocking pipeline runs in computeState on a Bolts background task started from onDestroy, and
 * onAssetResult handles its result code on the UI thread. The public fields carry progress between
 * runs. cancelButton acts as a stage number, so a retry can skip steps whose results (saved image
 * path, face pair, record list) are still held. UI-thread continuations check isGone first, so
 * results are dropped once the activity is finishing or destroyed.
 */
package app.camera.core.capture.preview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import weltera.RequestTimeouts;

import bolts.Task;

import com.nornevio.llmbzly.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.filter.camera.common.pref.CommonSharedPrefs;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import app.camera.core.capture.ResultView;
import app.adapter.list.bind.StringDecoder;
import app.common.core.base.config.FaceNoticeSwitch;
import app.ads.image.dialog.bitmap.image.WatermarkLayer;
import app.common.core.base.model.FaceRecordType;
import app.ads.image.dialog.fragment.ApiService;
import app.common.core.base.model.AnalysedFace;
import app.common.core.base.model.FaceMergeRecord;
import app.ads.image.dialog.upload.ApiException;
import app.prefs.store.EventLogger;
import com.keyboard.shared.core.export.bitmap.ImageSaver;
import app.core.common.mvp.contract.BaseView;
import app.core.common.mvp.contract.support.CoroutinePresenter;
import app.adapter.list.util.screen.ScreenUtils;
import app.media.core.util.bitmap.AsyncCallback;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AssetUpdater extends CoroutinePresenter implements ListUtils {
    /**
     * Path of the second image, set by onKeyResult after it passes the check and drawn on the
     * right half by mergeBitmaps.
     */
    public String LAST_UPDATE_KEY;
    /**
     * Path of the first image, set by onPathResult and drawn on the left half by mergeBitmaps.
     */
    public String LAST_CLEAN_TIME_KEY;
    /**
     * Left and right entries chosen by pickBest; once set, a retry with cancelButton at 3 or more
     * skips detection.
     */
    public Pair<AnalysedFace, AnalysedFace> CACHE_DIR_NAME;
    /**
     * Last error code: an ApiException code, or -1 for empty results and other failures;
     * reportStats sends it and onAssetResult picks the message from it.
     */
    public int CHECK_KEY_FORMAT;
    /**
     * Stage marker read by computeState: 4 or more with records held retries only the downloads, 3
     * or more retries record fetching or detection, and anything lower starts over from merging.
     */
    public int cancelButton;
    /**
     * Path of the saved merged bitmap, written even when saving returns null.
     */
    public String handler;
    /**
     * Message of the last ApiException, shown by onAssetResult when CHECK_KEY_FORMAT is above 1.
     */
    public String PREF_RECORDS_KEY = "";
    /**
     * Records from the last successful fetchList.
     */
    public List<FaceMergeRecord> TEMPLATE_KEY;
    /**
     * Filled by cacheImages with record id to saved path and saved path to record message; on
     * success onAssetResult adds the two thumbnail paths and hands the whole map to bindData.
     */
    public final HashMap< String, String> KEY_PREFIX = new HashMap<>();
    /**
     * Thumbnail paths written by saveThumbnails under decoded keys; onAssetResult falls back to
     * the original image paths when an entry is absent.
     */
    public HashMap<String, String> KEY_BUILDER = new HashMap<>();
    /**
     * File name of the left entry, set by fetchList before its request, so it is set even when the
     * fetch fails.
     */
    public String PAGE_URL_PATH = "";
    
    /**
     * True when there is no callback, no context, the context is not an Activity, or the activity
     * is finishing or destroyed. Continuations use it to avoid touching a dead view.
     */
    public final boolean isGone() {
        BaseView view = getCallback();
        Context ctx = view == null ? null : view.getContext();
        if (ctx == null) return true;
        Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
        if (activity == null) return true;
        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Builds a canvas as wide as the screen, with each image loaded at half that width. Example: a
     * 1080 screen gives w 540, the first image drawn at x 0 and the second at x 540. The height is
     * the taller of the two. Any load failure or exception returns null, which computeState
     * reports as code 1.
     */
    public final Bitmap mergeBitmaps(Context ctx) {
        int w = (int)(ScreenUtils.getScreenWidth(ctx) / 2);
        try {
            Bitmap a = AsyncCallback.app.loadBitmap(ctx, LAST_CLEAN_TIME_KEY, w, 0);
            if (a == null) return null;
            Bitmap b = AsyncCallback.app.loadBitmap(ctx, LAST_UPDATE_KEY, w, 0);
            if (b == null) return null;
            int h = Math.max(a.getHeight(), b.getHeight());
            Bitmap merged = Bitmap.createBitmap((int)(ScreenUtils.getScreenWidth(ctx)), h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(merged);
            canvas.drawBitmap(a, 0f, 0f, null);
            canvas.drawBitmap(b, w, 0f, null);
            return merged;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Returns null when ImageSaver throws, so callers must treat null as a failed save.
     */
    public final String saveBitmap(Context ctx, Bitmap bmp) {
        String path = null;
        try {
            path = ImageSaver.apply(ctx, bmp, false);
        } catch (Exception e) {
        }
        return path;
    }
    /**
     * False whenever the switch is off. Otherwise true while the stored flag is false, its
     * default, and then onDestroy shows a hint instead of processing.
     */
    public final boolean needUpdate(Context ctx) {
        if (!FaceNoticeSwitch.isEnabled()) return false;
        String prefKey = StringDecoder.keyOf("");
        boolean valid = CommonSharedPrefs.getBoolean(prefKey, ctx, StringDecoder.keyOf(""), false);
        return !valid;
    }

    /**
     * On success pickBest chooses the pair and also writes the thumbnails. Every failure returns
     * null, which computeState turns into code 2, after recording either the API code and message
     * or -1.
     */
    public final Pair<AnalysedFace, AnalysedFace> buildPair(Context ctx, String imagePath, Bitmap merged) {
        try {
            List<AnalysedFace> base = ApiService.INSTANCE.analyzeImage(imagePath, null, false, RequestTimeouts.throttle.get(StringDecoder.keyOf(""))).getData();
            // An empty detection result counts as a failure with code -1.
            if (base.isEmpty()) {
                CHECK_KEY_FORMAT = -1;
                return null;
            }
            return pickBest(ctx, merged, base);
        } catch (ApiException e) {
            CHECK_KEY_FORMAT = e.getCode();
            String msg = e.getMessage();
            PREF_RECORDS_KEY = msg != null ? msg : "";
            return null;
        } catch (Exception e) {
            CHECK_KEY_FORMAT = -1;
            return null;
        }
    }

    /**
     * Sends the two chosen entries' bounds ids, left first, with the left entry's file name. A
     * null or empty reply returns null, which computeState turns into code 4.
     */
    public final List<FaceMergeRecord> fetchList(Pair<AnalysedFace, AnalysedFace> pair) {
        if (pair == null) return null;
        PAGE_URL_PATH = pair.getFirst().getFileName();
        try {
            JSONArray array = new JSONArray();
            array.put(pair.getFirst().getBounds().getId());
            array.put(pair.getSecond().getBounds().getId());
            List<FaceMergeRecord> data = ApiService.INSTANCE.fetchRecords(StringDecoder.keyOf(""), String.valueOf(FaceRecordType.getType()), pair.getFirst().getFileName(), array, RequestTimeouts.throttle.get(StringDecoder.keyOf(""))).getData();
            boolean empty = data == null || data.isEmpty();
            if (empty) return null;
            return data;
        } catch (ApiException e) {
            CHECK_KEY_FORMAT = e.getCode();
            String msg = e.getMessage();
            PREF_RECORDS_KEY = msg != null ? msg : "";
            return null;
        } catch (Exception e) {
            CHECK_KEY_FORMAT = -1;
            return null;
        }
    }

    /**
     * Returns 3 when the map holds any entry after the loop, and 5 when it is empty or anything
     * throws, such as a failed download or save.
     */
    public final int cacheImages(Context ctx, List<FaceMergeRecord> list) {
        try {
            if (list != null) {
                for (FaceMergeRecord i : list) {
                    if (!StringsKt.isBlank(i.getUrl())) {
                        // Picasso's get() blocks, so this must stay on the background task started
                        // from onDestroy.
                        Bitmap bmp = Picasso.with(ctx).load(i.getUrl()).get();
                        String path = ImageSaver.apply(ctx, bmp, false);
                        KEY_PREFIX.put(String.valueOf(i.getId()), path);
                        // The map is keyed both ways, so a saved path also looks up that record's
                        // message.
                        KEY_PREFIX.put(path, i.getMessage());
                    }
                }
            }
            // KEY_PREFIX is not cleared here, so entries already in the map also count.
            if (KEY_PREFIX.isEmpty()) return 5;
        } catch (Exception e) {
            return 5;
        }
        return 3;
    }

    /**
     * Crops a square around each chosen entry from the merged bitmap and saves it. The bounds are
     * mapped into bitmap pixels by the ratio of bitmap width to the entry's scale: for example,
     * 1080 / 540 gives 2, so a bound at x 100 lands at x 200. If the left crop throws, the right
     * crop is not attempted and KEY_BUILDER keeps only what was saved before.
     */
    public final void saveThumbnails(Context ctx, Bitmap merged, AnalysedFace leftBounds, AnalysedFace rightBounds) {
        try {
            RectF crop = computeCrop(merged.getWidth(), merged.getHeight(), merged.getWidth() * 1.0f / leftBounds.getScale(), leftBounds);
            Bitmap left = Bitmap.createBitmap(merged, (int) crop.left, (int) crop.top, (int) crop.width(), (int) crop.height());
            String leftPath = ImageSaver.apply(ctx, left, false);
            KEY_BUILDER.put(StringDecoder.keyOf(""), leftPath);

            crop = computeCrop(merged.getWidth(), merged.getHeight(), merged.getWidth() * 1.0f / rightBounds.getScale(), rightBounds);
            Bitmap right = Bitmap.createBitmap(merged, (int) crop.left, (int) crop.top, (int) crop.width(), (int) crop.height());
            String rightPath = ImageSaver.apply(ctx, right, false);
            KEY_BUILDER.put(StringDecoder.keyOf(""), rightPath);
        } catch (Exception e) {
        }
    }

    // Result codes: 1 image error, 2 detection error, 3 success, 4 record fetch error, 5 download error.
    public static final Integer computeState(AssetUpdater updater, Context ctx) {
        // Records are already held from a run that stopped at downloading (cancelButton 4), so
        // only the downloads are retried.
        if (updater.cancelButton >= 4 && (updater.TEMPLATE_KEY != null && !updater.TEMPLATE_KEY.isEmpty() == true)) {
            return updater.cacheImages(ctx, updater.TEMPLATE_KEY);
        }
        // A pair is held from an earlier detection, so the run restarts at fetching records.
        if (updater.cancelButton >= 3 && updater.CACHE_DIR_NAME != null) {
            List<FaceMergeRecord> list = updater.fetchList(updater.CACHE_DIR_NAME);
            if (list == null) return 4;
            updater.TEMPLATE_KEY = list;
            return updater.cacheImages(ctx, updater.TEMPLATE_KEY);
        }
        // A merged image was saved before, so it is reloaded at full screen width and detection is
        // retried without merging again.
        if (updater.cancelButton >= 3 && (updater.handler != null && !StringsKt.isBlank(updater.handler) == true)) {
            String imagePath = updater.handler;
            if (imagePath == null) return 1;
            Bitmap bmp = AsyncCallback.app.loadBitmap(ctx, imagePath, (int) ScreenUtils.getScreenWidth(ctx), 0);
            if (bmp == null) return 1;
            Pair<AnalysedFace, AnalysedFace> pair = updater.buildPair(ctx, imagePath, bmp);
            if (pair == null) return 2;
            updater.CACHE_DIR_NAME = pair;
            List<FaceMergeRecord> list = updater.fetchList(pair);
            if (list == null) return 4;
            updater.TEMPLATE_KEY = list;
            return updater.cacheImages(ctx, updater.TEMPLATE_KEY);
        }
        // Full run: merge, save, detect, fetch, download. handler is updated before the null
        // check.
        Bitmap merged = updater.mergeBitmaps(ctx);
        if (merged == null) return 1;
        String imagePath = updater.saveBitmap(ctx, merged);
        updater.handler = imagePath;
        if (imagePath == null) return 1;
        Pair<AnalysedFace, AnalysedFace> pair = updater.buildPair(ctx, imagePath, merged);
        if (pair == null) return 2;
        updater.CACHE_DIR_NAME = pair;
        List<FaceMergeRecord> list = updater.fetchList(pair);
        if (list == null) return 4;
        updater.TEMPLATE_KEY = list;
        return updater.cacheImages(ctx, updater.TEMPLATE_KEY);
    }

    /**
     * Starts the pipeline. It needs both image paths to be non-blank, otherwise it shows an error.
     * When needUpdate holds it only shows a hint.
     */
    @Override
    public void onDestroy() {
        BaseView view = getCallback();
        final Context ctx = view == null ? null : view.getContext();
        if (ctx == null) return;
        boolean left = LAST_CLEAN_TIME_KEY != null && !StringsKt.isBlank(LAST_CLEAN_TIME_KEY) == true;
        // Requires left too, so the test below fails whenever either path is blank.
        boolean right = left && LAST_UPDATE_KEY != null && !StringsKt.isBlank(LAST_UPDATE_KEY) == true;
        if (!left || !right) {
            view = getCallback();
            ResultView rv = view instanceof ResultView ? (ResultView) view : null;
            if (rv != null) {
                rv.showError(ctx.getString(R.string.a0c));
            }
            return;
        }
        if (needUpdate(ctx)) {
            view = getCallback();
            ResultView rv = view instanceof ResultView ? (ResultView) view : null;
            if (rv != null) {
                rv.hint();
            }
        } else {
            view = getCallback();
            ResultView rv = view instanceof ResultView ? (ResultView) view : null;
            if (rv != null) {
                rv.showLoading();
            }
            // computeState blocks on network and decoding, so it runs on a background thread, and
            // its Integer result goes to onAssetResult on the UI thread.
            Task.callInBackground(() -> computeState(this, ctx))
                    .continueWith(t -> onAssetResult(this, ctx, t), Task.UI_THREAD_EXECUTOR);
        }
    }
    
    /**
     * Returns the entry whose bounds are wider, and a on a tie.
     */
    public final AnalysedFace pickCloser(AnalysedFace a, AnalysedFace b) {
        return (Math.abs(a.getBounds().getRight() - a.getBounds().getLeft()) < Math.abs(b.getBounds().getRight() - b.getBounds().getLeft())) ? b : a;
    }

    /**
     * An entry counts as left-half when its left bound is below half its scale. Both choices start
     * at the first entry. Example: for [right-half entry at 700, left-half entry at 100] with
     * scale 1080, rightBounds stays the first entry and leftBounds is replaced by the second. If
     * every entry lies on one half, the other side stays the first entry, so both may be the same
     * entry.
     */
    public final Pair<AnalysedFace, AnalysedFace> pickBest(Context ctx, Bitmap merged, List<AnalysedFace> list) {
        AnalysedFace leftBounds = list.get(0);
        AnalysedFace rightBounds = list.get(0);
        for (AnalysedFace c : list) {
            // Each branch compares once its own candidate is a face on its half (the first entry may be one).
            if (c.getBounds().getLeft() < c.getScale() / 2) {
                leftBounds = (leftBounds.getBounds().getLeft() >= leftBounds.getScale() / 2 ? c : pickCloser(leftBounds, c));
            } else {
                rightBounds = (rightBounds.getBounds().getLeft() < rightBounds.getScale() / 2 ? c : pickCloser(rightBounds, c));
            }
        }
        saveThumbnails(ctx, merged, leftBounds, rightBounds);
        return new Pair<>(leftBounds, rightBounds);
    }

    /**
     * Example: bounds 100 to 200 across and 50 to 170 down at screenScale 2 give tw 100, th 120,
     * centre (300, 220) and r 120. The half-side is then r times findScale. Integer halving of tw,
     * th and the larger side happens before scaling.
     */
    public final RectF computeCrop(int w, int h, float screenScale, AnalysedFace b) {
        int tw = Math.abs(b.getBounds().getRight() - b.getBounds().getLeft());
        int th = Math.abs(b.getBounds().getBottom() - b.getBounds().getTop());
        float cx = (Math.min(b.getBounds().getLeft(), b.getBounds().getRight()) + tw / 2) * screenScale;
        float cy = (Math.min(b.getBounds().getTop(), b.getBounds().getBottom()) + th / 2) * screenScale;
        float r = Math.max(tw, th) / 2 * screenScale;
        float y = findScale(w, h, r, cx, cy) * r;
        RectF rect = new RectF();
        // A negative left or top edge is moved to 1 so the crop starts inside the bitmap.
        rect.left = cx - y < 0 ? 1 : cx - y;
        rect.right = cx + y;
        rect.top = cy - y < 0 ? 1 : cy - y;
        rect.bottom = cy + y;
        return rect;
    }

    /**
     * Tries the largest margin first, stepping down by 0.1 from 1.5; once below 1.1 it becomes 1
     * and the loop ends. Example: cx 300, cy 220, radius 120 in a 1080 by 400 image pass at 1.5,
     * giving a half-side of 180.
     */
    public final float findScale(int imageWidth, int imageHeight, float radius, float cx, float cy) {
        float scale = 1.5f;
        while (scale > 1) {
            float r = radius * scale;
            // The vertical bounds are checked with the unscaled radius.
            if (cx - r > 0 && cx + r < imageWidth && cy - radius > 0 && cy + radius < imageHeight) {
                return scale;
            }
            scale -= 0.1f;
            if (scale < 1.1f) scale = 1;
        }
        return 1;
    }

    /**
     * Ignores blank paths and calls without a context. The image check runs in the background, and
     * onPathResult applies its result on the UI thread.
     */
    @Override
    public void setFirstImage(String leftPath) {
        if (leftPath == null || StringsKt.isBlank(leftPath) == true) return;
        BaseView view = getCallback();
        final Context ctx = view == null ? null : view.getContext();
        if (ctx == null) return;
        Task.callInBackground(() -> isValidImage(ctx, leftPath))
                .continueWith(t -> onPathResult(this, leftPath, ctx, t), Task.UI_THREAD_EXECUTOR);
    }
    /**
     * Same flow as setFirstImage, but for the second image, with the result applied by
     * onKeyResult.
     */
    @Override
    public void setSecondImage(String rightPath) {
        if (rightPath == null || StringsKt.isBlank(rightPath) == true) return;
        BaseView view = getCallback();
        final Context ctx = view == null ? null : view.getContext();
        if (ctx == null) return;
        Task.callInBackground(() -> isValidImageBg(ctx, rightPath))
                .continueWith(t -> onKeyResult(this, rightPath, ctx, t), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Decodes at original size with Glide's blocking submit().get(), so it must run off the UI
     * thread. WatermarkLayer.showDialog decides the result, and any exception gives false.
     */
    public static final Boolean isValidImage(Context ctx, String uri) {
        try {
            Bitmap b = Glide.with(ctx).asBitmap().load(uri).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            return WatermarkLayer.showDialog(b);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same check as isValidImage, used for the second image.
     */
    public static final Boolean isValidImageBg(Context ctx, String bgPath) {
        try {
            Bitmap b = Glide.with(ctx).asBitmap().load(bgPath).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            return WatermarkLayer.showDialog(b);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The result is never null, because isValidImage returns false on any exception. A different
     * accepted path resets cancelButton to 1, so the next run merges from scratch instead of
     * reusing old detection results.
     */
    public static final Unit onPathResult(AssetUpdater updater, String uri, Context ctx, Task t) {
        if (updater.isGone()) return Unit.INSTANCE;
        boolean ok = (Boolean) t.getResult();
        if (ok) {
            if (!Intrinsics.areEqual(uri, updater.LAST_CLEAN_TIME_KEY)) updater.cancelButton = 1;
            updater.LAST_CLEAN_TIME_KEY = uri;
            BaseView view = updater.getCallback();
            ResultView rv = view instanceof ResultView ? (ResultView) view : null;
            if (rv != null) {
                rv.setSubTitle(updater.LAST_CLEAN_TIME_KEY);
            }
        } else {
            BaseView view = updater.getCallback();
            ResultView rv = view instanceof ResultView ? (ResultView) view : null;
            if (rv != null) {
                rv.showError(ctx.getString(R.string.a0_));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Mirror of onPathResult for the second image, which is stored in LAST_UPDATE_KEY and shown
     * with setTitle.
     */
    public static final Unit onKeyResult(AssetUpdater updater, String bgPath, Context ctx, Task t) {
        if (updater.isGone()) return Unit.INSTANCE;
        boolean okBg = (Boolean) t.getResult();
        if (okBg) {
            if (!Intrinsics.areEqual(bgPath, updater.LAST_UPDATE_KEY)) updater.cancelButton = 1;
            updater.LAST_UPDATE_KEY = bgPath;
            BaseView view = updater.getCallback();
            ResultView rv2 = view instanceof ResultView ? (ResultView) view : null;
            if (rv2 != null) {
                rv2.setTitle(updater.LAST_UPDATE_KEY);
            }
        } else {
            BaseView view = updater.getCallback();
            ResultView rv2 = view instanceof ResultView ? (ResultView) view : null;
            if (rv2 != null) {
                rv2.showError(ctx.getString(R.string.a0_));
            }
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Reports two decoded strings plus the current CHECK_KEY_FORMAT as text.
     */
    public final void reportStats() {
        String a = StringDecoder.keyOf("");
        String b = StringDecoder.keyOf("");
        EventLogger.report(a, b, "" + CHECK_KEY_FORMAT);
    }

    public final void reportError() {
        String a = StringDecoder.keyOf("");
        String b = StringDecoder.keyOf("");
        String c = StringDecoder.keyOf("");
        EventLogger.report(a, b, c);
    }

    /**
     * Maps the computeState code to a stage in cancelButton and shows the matching outcome. A
     * faulted task yields a null result, which falls into the final else branch.
     */
    public static final Unit onAssetResult(AssetUpdater updater, Context ctx, Task t) {
        if (updater.isGone()) {
            return Unit.INSTANCE;
        }
        BaseView view = updater.getCallback();
        final ResultView dialog = view instanceof ResultView ? (ResultView) view : null;
        if (dialog != null) {
            dialog.hideLoading();
        }
        Integer result = (Integer) t.getResult();
        boolean completeFlag = result != null
                && result == 1;
        // Code to stage: 1 to 1, 2 to 2, 4 to 3, 5 to 4, 3 to 0, anything else to 1. Some branches
        // below then override it.
        int defaultState = completeFlag ? 1
                : (result != null && result == 2 ? 2
                : ((result != null && result == 4 ? 3
                : ((result != null && result == 5 ? 4
                : ((result != null && result == 3 ? 0
                : 1)))))));
        updater.cancelButton = defaultState;
        if (completeFlag) {
            // An image failure has no API code, so -1 is reported and later passed to setCount.
            updater.CHECK_KEY_FORMAT = -1;
            updater.reportStats();
            view = updater.getCallback();
            ResultView rv2 = view instanceof ResultView ? (ResultView) view : null;
            if (rv2 != null) {
                rv2.showError(ctx.getString(R.string.a8h));
            }
            view = updater.getCallback();
            ResultView rvCount = view instanceof ResultView ? (ResultView) view : null;
            if (rvCount != null) {
                rvCount.setCount(updater.CHECK_KEY_FORMAT);
            }
        } else if (result != null && result == 2) {
            int code = updater.CHECK_KEY_FORMAT;
            // Either value is below 3, so the next run starts again from merging.
            updater.cancelButton = code == 407 || code == 409 ? 1 : 2;
            boolean validPref = updater.PREF_RECORDS_KEY.length() > 0;
            // The server message is shown only for codes above 1 with a non-empty message. A code
            // of 0 or 1 shows nothing.
            boolean validCode = updater.CHECK_KEY_FORMAT > 1 && validPref == true;
            if (validCode) {
                view = updater.getCallback();
                ResultView rvMsg = view instanceof ResultView ? (ResultView) view : null;
                if (rvMsg == null) return Unit.INSTANCE;
                rvMsg.showError(updater.PREF_RECORDS_KEY);
                return Unit.INSTANCE;
            }
            if (updater.CHECK_KEY_FORMAT <= -1) {
                view = updater.getCallback();
                ResultView rvMsg = view instanceof ResultView ? (ResultView) view : null;
                if (rvMsg != null) {
                    rvMsg.showError(ctx.getString(R.string.a8h));
                }
            }
            return Unit.INSTANCE;
        } else if (result != null && result == 4) {
            int code = updater.CHECK_KEY_FORMAT;
            boolean isSpecialCode = code == 407 || code == 409 || code == 412 || code == 413 || code == 414;
            // For these codes the next run restarts from merging instead of retrying the fetch
            // with the held pair.
            updater.cancelButton = isSpecialCode ? 1 : updater.cancelButton;
            boolean validPref2 = updater.PREF_RECORDS_KEY.length() > 0;
            boolean validCode2 = updater.CHECK_KEY_FORMAT > 1 && validPref2 == true;
            if (validCode2) {
                view = updater.getCallback();
                ResultView rvMsg = view instanceof ResultView ? (ResultView) view : null;
                if (rvMsg != null) {
                    rvMsg.showError(updater.PREF_RECORDS_KEY);
                }
            } else if (updater.CHECK_KEY_FORMAT <= -1) {
                view = updater.getCallback();
                ResultView rvMsg = view instanceof ResultView ? (ResultView) view : null;
                if (rvMsg != null) {
                    rvMsg.showError(ctx.getString(R.string.a8h));
                }
            }
        } else if (result != null && result == 5) {
            // Stage 4 with TEMPLATE_KEY still held makes the next run retry only the downloads.
            updater.cancelButton = 4;
            view = updater.getCallback();
            ResultView rvMsg = view instanceof ResultView ? (ResultView) view : null;
            if (rvMsg != null) {
                rvMsg.showError(ctx.getString(R.string.a0a));
            }
        } else if (result != null && result == 3) {
            // On success the left and right thumbnail paths, or the original image paths when no
            // thumbnail was saved, are added to KEY_PREFIX before the whole map is bound together
            // with the left entry's file name.
            updater.cancelButton = 0;
            updater.reportError();
            String leftKey = StringDecoder.keyOf("");
            String leftPath = updater.KEY_BUILDER.get(StringDecoder.keyOf(""));
            String originPath = leftPath != null ? leftPath : (updater.LAST_CLEAN_TIME_KEY != null ? updater.LAST_CLEAN_TIME_KEY : "");
            updater.KEY_PREFIX.put(leftKey, originPath);
            String rightKey = StringDecoder.keyOf("");
            String replacePath = updater.KEY_BUILDER.get(StringDecoder.keyOf(""));
            if (replacePath == null) {
                replacePath = updater.LAST_UPDATE_KEY;
                replacePath = replacePath != null ? replacePath : "";
            }
            updater.KEY_PREFIX.put(rightKey, replacePath);
            view = updater.getCallback();
            ResultView rv = view instanceof ResultView ? (ResultView) view : null;
            if (rv != null) {
                rv.bindData(updater.PAGE_URL_PATH, updater.KEY_PREFIX);
            }
        } else {
            updater.cancelButton = 1;
            boolean validPref = updater.PREF_RECORDS_KEY.length() > 0;
            boolean validCode = updater.CHECK_KEY_FORMAT > 1 && validPref == true;
            if (validCode) {
                view = updater.getCallback();
                ResultView rvMsg = view instanceof ResultView ? (ResultView) view : null;
                if (rvMsg != null) {
                    rvMsg.showError(updater.PREF_RECORDS_KEY);
                }
            } else if (updater.CHECK_KEY_FORMAT <= -1) {
                view = updater.getCallback();
                ResultView rvMsg = view instanceof ResultView ? (ResultView) view : null;
                if (rvMsg != null) {
                    rvMsg.showError(ctx.getString(R.string.a8h));
                }
            }
            updater.reportStats();
            view = updater.getCallback();
            ResultView rvCount = view instanceof ResultView ? (ResultView) view : null;
            if (rvCount != null) {
                rvCount.setCount(updater.CHECK_KEY_FORMAT);
            }
        }
        return Unit.INSTANCE;
    }

}
