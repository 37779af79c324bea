/*
 * Prepares local pictures and sends requests to an image server, then turns the server's JSON
 * answers into ItemList wrappers of model objects. Pictures are shrunk and re-encoded as JPEG into
 * a thumb file next to the source. Request methods pass ImageServerClient a URL
 * (ImageServer.getUrl() plus one decoded suffix), the path of the file to send (or an empty
 * string), an object that fills the request body, an optional callback, and a converter for the
 * answer. The parse methods are reached through static forwarding methods that take the shared
 * instance as an argument. The static block assigns every URL suffix before INSTANCE is created.
 */
package app.ads.image.dialog.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.VisibleForTesting;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.image.bitmap.util.BitmapLoader;
import app.adapter.list.bind.StringDecoder;
import app.ads.image.dialog.cache.ImageCacheFiles;
import app.ads.image.dialog.config.ImageServer;
import app.ads.image.dialog.upload.ApiException;
import app.ads.image.dialog.upload.ItemList;
import app.ads.image.dialog.upload.ImageServerClient;
import kotlin.Unit;
import kotlin.text.StringsKt;

import app.AppContextHolder;

public final class ApiService {

    /**
     * Decoded once in the static block. Each of these ten values is a URL suffix that some request
     * method appends to ImageServer.getUrl().
     */
    public static final String URL_FORMAT;
    public static final String DEBUG_KEY;
    public static final String BITMAP_INFO_KEY;
    public static final String CHECK_KEY_FORMAT;
    public static final String requestDetailKey;
    public static final String LAST_UPDATE_KEY;
    public static final String KEY_PREFIX;
    public static final String PREF_RECORDS_KEY;
    public static final String CACHE_DIR_NAME;
    public static final String UPLOAD_KEY;
    /**
     * The single instance that Companion.transform and the static initializer use. Request and
     * parse methods keep no per-call state in fields, so one instance serves every caller.
     */
    public static final ApiService INSTANCE;
    public static final Companion Companion = new Companion();

    /**
     * Never returns null. Anything that is not a JSONObject gives an empty string, and a missing
     * key gives optString's empty fallback.
     */
    public final String optStringOf(Object obj) {
        return (obj instanceof JSONObject) ? ((JSONObject) obj).optString(
            StringDecoder.xorBase64("")
        ) : "";
    }

    /**
     * Maps a JSON answer to KeyInfo items. If the input is not a JSONObject or has no array, the
     * wrapper comes back without setList ever being called. A present but empty array gives an
     * empty list.
     */
    public final ItemList<KeyInfo> parseBoxList(Object obj) {
        ItemList<KeyInfo> wrapper = new ItemList<>();

        JSONObject jsonObject = obj instanceof JSONObject ? (JSONObject) obj : null;
        if (jsonObject == null) return wrapper;

        JSONArray innerArray = jsonObject.optJSONArray(StringDecoder.xorBase64(""));
        if (innerArray == null) return wrapper;

        // Read once at the top level and copied into every KeyInfo as its third argument, so all
        // items of one answer share it.
        String commonCategory = jsonObject.optString(
            StringDecoder.xorBase64("")
        );

        List<KeyInfo> list = new ArrayList<>();

        int len = innerArray.length();
        // The loop visits indices 0 to len-1 and skips entries that are not objects. For [{..}, 5,
        // {..}] the result has two items, not three.
        if (len > 0) {
            int i = 0;
            for (; ; ) {
                int i2 = i + 1;
                JSONObject jsonObject2 = innerArray.optJSONObject(i);
                if (jsonObject2 != null) {
                    list.add(new KeyInfo(
                        jsonObject2.optString(StringDecoder.xorBase64("")),
                        jsonObject2.optInt(StringDecoder.xorBase64("")),
                        commonCategory
                    ));
                }

                if (i2 >= len) break;
                i = i2;
            }
        }
        wrapper.setList(list);
        return wrapper;
    }

    /**
     * Mirrors parseBoxList for ImageAlbum. Input that is not an object, or a missing array, gives
     * a wrapper with no list set. Each album gets two per-entry strings plus one title shared by
     * the whole answer.
     */
    public final ItemList<ImageAlbum> parseAlbums(Object obj) {
        ItemList<ImageAlbum> wrapper = new ItemList<>();

        JSONObject j = obj instanceof JSONObject ? (JSONObject) obj : null;
        if (j == null) return wrapper;

        JSONArray innerArray = j.optJSONArray(StringDecoder.xorBase64(""));
        if (innerArray == null) return wrapper;

        String commonAlbumTitle = j.optString(
            StringDecoder.xorBase64("")
        );
        List<ImageAlbum> list = new ArrayList<>();

        int len = innerArray.length();
        // Non-object entries are skipped, so the list can be shorter than the array.
        if (len > 0) {
            int i = 0;
            for (; ; ) {
                int i2 = i + 1;
                JSONObject jsonObject = innerArray.optJSONObject(i);
                if (jsonObject != null) {
                    list.add(new ImageAlbum(
                        jsonObject.optString(StringDecoder.xorBase64("")),
                        jsonObject.optString(StringDecoder.xorBase64("")),
                        commonAlbumTitle
                    ));
                }

                if (i2 >= len) break;
                i = i2;
            }
        }
        wrapper.setList(list);
        return wrapper;
    }

    /**
     * Rotates about the origin with filtering, and createBitmap sizes the result to the rotated
     * bounds. For example, 90 degrees turns a 400x300 picture into 300x400. Any exception returns
     * the untouched input.
     */
    public final Bitmap rotateBitmap(Bitmap bitmap, float rotationAngleDegree) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationAngleDegree);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

            if (bitmap1 == null) {
                return bitmap;
            }

            // createBitmap may return the source itself, for example at 0 degrees. Recycling in
            // that case would destroy the bitmap being returned, so the source is recycled only
            // when a new one was made.
            if (!Objects.equals(bitmap1, bitmap)) {
                bitmap.recycle();
            }

            return bitmap1;
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * Returns the same object, with no file written, when both sides are at most 2000. Otherwise
     * it returns a new bitmap whose longer side is 2000 and recycles the input. On any exception
     * it returns null and leaves the input alive, so callers must handle null.
     */
    public final Bitmap scaleDownBitmap(Bitmap bitmap) {
        Bitmap scaledBitmap = null;
        FileOutputStream fos = null;
        ByteArrayOutputStream baos = null;

        try {
            int thresholdSize = 2000;
            if (bitmap.getWidth() <= thresholdSize && bitmap.getHeight() <= thresholdSize) {
                return bitmap;
            }

            // Width over height, used to keep proportions. For 4000x3000 the ratio is 1.333, so
            // the result is 2000 by (int)(2000/1.333)=1500. For 3000x6000 the ratio is 0.5, so the
            // result is (int)(2000*0.5)=1000 by 2000.
            float aspectRatio = bitmap.getWidth() * 1.0f / bitmap.getHeight();

            if (aspectRatio == 1.0f) {
                scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                    thresholdSize, thresholdSize, true);
            } else if (aspectRatio > 1.0f) {
                scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                    thresholdSize,
                    ((int) (thresholdSize / aspectRatio)),
                    true);
            } else {
                scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                    ((int) (thresholdSize * aspectRatio)),
                    thresholdSize,
                    true);
            }

            // Besides returning the scaled bitmap, a JPEG copy at quality 75 is written to a cache
            // file under a decoded name. Each call overwrites that same file.
            String compressedFilePath = ImageCacheFiles.getCachePath(
                AppContextHolder.getContext(),
                StringDecoder.xorBase64("")
            );

            baos = new ByteArrayOutputStream();
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            fos = new FileOutputStream(new File(compressedFilePath));
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            baos.close();
            // The source is recycled only after the file write succeeded. Before that point, an
            // exception leaves both bitmaps for the garbage collector and returns null.
            bitmap.recycle();

            return scaledBitmap;
        } catch (Exception e) {
            return null;
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
            if (null != baos) {
                try {
                    baos.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Null or blank input gives an empty string. Otherwise the text up to the last occurrence of a
     * decoded separator, searched back from the end, is kept and a decoded suffix is appended. The
     * mapping is deterministic, so compressLarge and makeSmallImage write and reuse the same thumb
     * file for a given source path.
     */
    public final String toThumbPath(String imagePath) {
        if (imagePath == null || StringsKt.isBlank(imagePath)) return "";

        String fileName = imagePath.substring(0,
            StringsKt.lastIndexOf(imagePath,
                StringDecoder.xorBase64(""), StringsKt.getLastIndex(imagePath), false));
        String filePath = fileName + StringDecoder.xorBase64("");
        return filePath;
    }

    /**
     * Returns a path to send: the source path itself if it is missing, an existing thumb without
     * re-checking it, or a freshly written JPEG thumb at quality 75. The source file is never
     * modified or deleted.
     */
    public final String compressLarge(String path) {
        File originalFile = new File(path);
        if (!originalFile.exists()) {
            return path;
        }

        String compressedFilePath = toThumbPath(path);
        File compressedFile = new File(compressedFilePath);
        // Whichever of compressLarge or makeSmallImage runs first for a source fixes the thumb's
        // content, and the other one then returns that file as it is.
        if (compressedFile.exists()) {
            return compressedFilePath;
        }

        // A bounds-only decode fills outWidth, outHeight and outMimeType without allocating
        // pixels. The same Options object is reused for the real decode.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        // The file size in megabytes. For example, 6291456 bytes divided by 1024 twice gives 6.0.
        float fileSize = originalFile.length() / (float) 1024 / (float) 1024;
        boolean sampleSize = opt.outWidth > 2000 || opt.outHeight > 2000;
        // If neither condition holds, inJustDecodeBounds stays true, so the decode below returns
        // null and the original path comes back. Small files therefore pass through unchanged. A 6
        // MB picture of 1500x1500 gets sample size 1, a full-size re-encode. A 4500x3000 picture
        // gets sample size 4, so it decodes at 1125x750.
        if (sampleSize || fileSize > 5f) {
            opt.inJustDecodeBounds = false;
            opt.inSampleSize = calcSampleSize2000(opt.outWidth, opt.outHeight);
        }
        FileOutputStream fos = null;
        ByteArrayOutputStream baos = null;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
            if (bitmap == null) {
                return path;
            }
            // EXIF rotation is applied only for the two decoded MIME types. Other formats are
            // re-encoded in their stored orientation.
            if (Objects.equals(opt.outMimeType,
                    StringDecoder.xorBase64(""))
                    || Objects.equals(opt.outMimeType,
                    StringDecoder.xorBase64(""))) {
                bitmap = rotateBitmap(bitmap, (float) 1 * BitmapLoader.getDegree(path));
            }
            baos = new ByteArrayOutputStream();
            // A single pass at quality 75, with no target byte size, unlike makeSmallImage.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos); //压缩到指定质量大小
            fos = new FileOutputStream(compressedFile);
            fos.write(baos.toByteArray());
            fos.flush();
            baos.close();
            bitmap.recycle();

            return compressedFilePath;
        } catch (Exception e) {
            return path;
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
            if (null != baos) {
                try {
                    baos.close();
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Same flow as compressLarge, but with tighter limits: 1024 pixels or 1 MB to trigger decoding
     * with calcSampleSize, and then a quality loop that aims for at most 1 MB.
     */
    @VisibleForTesting
    public final String makeSmallImage(String path) {
        File originalFile = new File(path);
        if (!originalFile.exists()) {
            return path;
        }

        String compressedFilePath = toThumbPath(path);
        File compressedFile = new File(compressedFilePath);
        if (compressedFile.exists()) {
            return compressedFilePath;
        }

        Bitmap bitmap = null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        float fileSize = originalFile.length() / (float) 1024 / (float) 1024;
        boolean sampleSize = opt.outWidth > 1024 || opt.outHeight > 1024;
        // When neither limit is crossed, the bounds-only flag stays set, the decode yields null,
        // and the original path is returned.
        if (sampleSize || fileSize > 1f) {
            opt.inJustDecodeBounds = false;
            opt.inSampleSize = calcSampleSize(opt.outWidth, opt.outHeight);
        }
        FileOutputStream fos = null;
        ByteArrayOutputStream baos = null;
        try {
            bitmap = BitmapFactory.decodeFile(path, opt);
            if (bitmap == null) {
                return path;
            }
            if (Objects.equals(opt.outMimeType,
                    StringDecoder.xorBase64(""))
                    || Objects.equals(opt.outMimeType,
                    StringDecoder.xorBase64(""))) {
                bitmap = rotateBitmap(bitmap, (float) 1 * BitmapLoader.getDegree(path));
            }
            baos = new ByteArrayOutputStream();
            // The first encode uses quality 90. The loop below re-encodes only while the output
            // exceeds 1048576 bytes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos); //压缩到指定质量大小

            int quality = 80;
            // Tries quality 80, 70 and so on down to 20. After the pass at 20 the quality becomes
            // 10 and the loop stops. The result can therefore still be larger than 1 MB after at
            // most seven re-encodes.
            while (baos.toByteArray().length > 1048576 && quality != 10) {
                // Without the reset, each pass would append to the previous bytes instead of
                // replacing them.
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                quality -= 10;
            }

            fos = new FileOutputStream(compressedFile);
            fos.write(baos.toByteArray());
            fos.flush();
            baos.close();
            bitmap.recycle();

            return compressedFilePath;
        } catch (Exception e) {
            return path;
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
            if (null != baos) {
                try {
                    baos.close();
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Gives BitmapFactory a power-of-two inSampleSize so the longer decoded side lands near 1024
     * or below. Odd sides are first rounded up to even, so 1025 becomes 1026 and gives 2, while
     * 1024 gives 1. A 3000x2000 picture gives 4, which decodes to 750x500.
     */
    public final int calcSampleSize(int outWidth, int outHeight) {
        int i = outWidth % 2 == 1 ? outWidth + 1 : outWidth;
        int j = outHeight % 2 == 1 ? outHeight + 1 : outHeight;

        int max = Math.max(i, j);

        if (max <= 1024) {
            return 1;
        }
        if (max <= 2048) {
            return 2;
        }
        if (max <= 4096) {
            return 4;
        }
        if (max <= 8192) {
            return 8;
        }
        if (max <= 16384) {
            return 16;
        }
        if (max <= 32768) {
            return 32;
        }
        if (max <= 65536) {
            return 64;
        }
        // Past 65536, the loop returns the smallest power of two from 2^6 up that is at least
        // ceil(max/1024). For 70000, the ceiling is 69, so the result is 128.
        double y = Math.ceil(max * 1.0d / 1024);
        int n = 6;
        while (true) {
            double pow = Math.pow(2D, n);
            if (y <= pow) {
                return ((int) pow);
            }
            n = n + 1;
        }
    }

    /**
     * Uses the same banding as calcSampleSize but with steps of 2000 instead of 1024. A 4500x3000
     * picture gives max 4500, which falls in the 4000-8000 band and returns 4. Odd sides are
     * rounded up to even first, so 2001 becomes 2002 and gives 2.
     */
    public final int calcSampleSize2000(int outWidth, int outHeight) {
        int i = outWidth % 2 == 1 ? outWidth + 1 : outWidth;
        int j = outHeight % 2 == 1 ? outHeight + 1 : outHeight;

        int max = Math.max(i, j);

        if (max <= 2000) {
            return 1;
        }
        if (max <= 4000) {
            return 2;
        }
        if (max <= 8000) {
            return 4;
        }
        if (max <= 16000) {
            return 8;
        }
        if (max <= 32000) {
            return 16;
        }
        if (max <= 64000) {
            return 32;
        }
        if (max <= 128000) {
            return 64;
        }
        double y = Math.ceil(max * 1.0d / 2000);
        int n = 6;
        while (true) {
            double pow = Math.pow(2D, n);
            if (y > pow) {
                return (1 + n);
            }
            n = n + 1;
        }
    }

    /**
     * isOriginal chooses the tighter makeSmallImage path. Otherwise compressLarge is used. Either
     * way, the path sent may be the source itself when no thumb was made.
     */
    public final ItemList<EffectResult> loadBitmapInfo(
        String imgPath,
        app.ads.image.dialog.upload.StringDecoder exitCallback,
        boolean isOriginal,
        int timeout
    ) throws ApiException {
        String path = isOriginal ? makeSmallImage(imgPath) : compressLarge(imgPath);
        // Bounds are read from the file actually being sent, after compression, so
        // SizedBitmapConverter gets the dimensions the server receives.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        // The client's result is cast unchecked to ItemList. A converter returning another type
        // would fail later, at the caller's use.
        return (ItemList) ImageServerClient.execute(
            ImageServer.getUrl() + BITMAP_INFO_KEY,
            path,
            new ApiService$28(timeout, isOriginal),
            exitCallback,
            null,
            new SizedBitmapConverter(opt),
            false,
            80,
            null
        );
    }

    // Default-argument bridge: bit 2 drops the callback, bit 4 clears isOriginal.
    public static ItemList loadBitmapInfo$default(ApiService apiService, String imgPath, app.ads.image.dialog.upload.StringDecoder exitCallback, boolean isOriginal, int timeout, int mask, Object marker) throws ApiException {
        if ((mask & 2) != 0) {
            exitCallback = null;
        }
        if ((mask & 4) != 0) {
            isOriginal = false;
        }
        return apiService.loadBitmapInfo(imgPath, exitCallback, isOriginal, timeout);
    }

    /**
     * content is always run through compressLarge, whatever s is. s is given both to the parameter
     * object and to the client's boolean argument.
     */
    public final String uploadFiles(List<Integer> lst, String content, app.ads.image.dialog.upload.StringDecoder exitCallback,
                              int timeout, boolean s) throws ApiException {
        String response = (String) ImageServerClient.execute(
            ImageServer.getUrl() + UPLOAD_KEY,
            compressLarge(content),
            new ApiService$2(timeout, lst, s, content),
            exitCallback,
            null,
            StringConverter.INSTANCE,
            s,
            16,
            null
        );
        return response;
    }

    /**
     * Bit 4 clears the callback, and bit 16 makes checkHit default to true. The list, path and
     * timeout are always passed through.
     */
    public static String uploadFiles$default(ApiService apiService, List list, String path, app.ads.image.dialog.upload.StringDecoder exitCallback, int timeout, boolean checkHit, int mask, Object marker) throws ApiException {
        if ((mask & 4) != 0) {
            exitCallback = null;
        }
        if ((mask & 16) != 0) {
            checkHit = true;
        }
        return apiService.uploadFiles(list, path, exitCallback, timeout, checkHit);
    }


    /**
     * When checkHit is false, no file is prepared and an empty path is sent. The raw path still
     * reaches the parameter object.
     */
    public final String uploadImages(List<Integer> lst, String path, app.ads.image.dialog.upload.StringDecoder exitCallback,
                                         int timeout, boolean checkHit) throws ApiException {
        String response = (String) ImageServerClient.execute(ImageServer.getUrl()
                + StringDecoder.xorBase64(""),
            checkHit ? compressLarge(path) : "",
            new ApiService$19(timeout, lst, checkHit, path),
            exitCallback,
            null,
            StringConverterCopy.INSTANCE,
            checkHit,
            16,
            null
        );
        return response;
    }

    /**
     * Bit 4 clears the callback, and bit 16 makes checkHit default to true.
     */
    public static String uploadImages$default(ApiService apiService, List list, String path, app.ads.image.dialog.upload.StringDecoder exitCallback, int timeout, boolean checkHit, int mask, Object marker) throws ApiException {
        if ((mask & 4) != 0) {
            exitCallback = null;
        }
        if ((mask & 16) != 0) {
            checkHit = true;
        }
        return apiService.uploadImages(list, path, exitCallback, timeout, checkHit);
    }


    /**
     * urlType must be non-null, because its hashCode is taken first. It selects one of several
     * decoded endpoints. The file is compressed and sent only when checkHit is set.
     */
    public final String resolveImage(String urlType, String path,
                                     app.ads.image.dialog.upload.StringDecoder exitCallback, int timeout, boolean checkHit) throws ApiException {
        String folderName;
        // Hash codes only narrow the choice. The equals check inside each case confirms the match,
        // because different strings can share a hash. Any unmatched value falls to the default
        // endpoint.
        switch (urlType.hashCode()) {
            case 49:
                if (!urlType.equals(StringDecoder.xorBase64(""))) {
                    folderName = ImageServer.getUrl() + StringDecoder.xorBase64("");
                    break;
                }
                folderName = ImageServer.getUrl() + StringDecoder.xorBase64("");
                break;
            case 50:
                if (!urlType.equals(StringDecoder.xorBase64(""))) {
                    folderName = ImageServer.getUrl() + StringDecoder.xorBase64("");
                    break;
                }
                folderName = ImageServer.getUrl() + StringDecoder.xorBase64("");
                break;
            case 51:
                if (!urlType.equals(StringDecoder.xorBase64(""))) {
                    folderName = ImageServer.getUrl() + StringDecoder.xorBase64("");
                    break;
                }
                folderName = ImageServer.getUrl() + StringDecoder.xorBase64("");
                break;
            default:
                folderName = ImageServer.getUrl() + StringDecoder.xorBase64("");
                break;
        }
        String response = (String) ImageServerClient.execute(
            folderName,
            checkHit ? compressLarge(path) : "",
            new OptionalParams(timeout, checkHit, path),
            exitCallback,
            null,
            StringMapper.INSTANCE,
            checkHit,
            16,
            null
        );
        return response;
    }

    /**
     * Bit 4 clears the callback, and bit 16 makes checkHit default to true.
     */
    public static String resolveImage$default(ApiService apiService, String urlType, String path, app.ads.image.dialog.upload.StringDecoder exitCallback, int timeout, boolean checkHit, int mask, Object marker) throws ApiException {
        if ((mask & 4) != 0) {
            exitCallback = null;
        }
        if ((mask & 16) != 0) {
            checkHit = true;
        }
        return apiService.resolveImage(urlType, path, exitCallback, timeout, checkHit);
    }


    /**
     * Despite its name, exitCallback is an AlbumDetailMapper handed to the parameter object. The
     * client's callback slot gets null. No file is sent, and BoxMapper maps the answer to KeyInfo
     * items.
     */
    public final ItemList<KeyInfo> fetchAlbumDetail(String startType, String albumCode, String limit, AlbumDetailMapper exitCallback,
                                                                                      int timeout, String startRow, String sortType) throws ApiException {
        return (ItemList) ImageServerClient.execute(ImageServer.getUrl() + requestDetailKey,
            "",
            new ApiService$16(timeout, limit, albumCode, startType, startRow, sortType, exitCallback),
            null,
            null,
            BoxMapper.INSTANCE,
            false,
            16,
            null
        );
    }

    /**
     * Parameters only, with no file. typeFilter is passed as a JSONArray to the parameter object,
     * and BoxListMapper turns the answer into ImageAlbum items.
     */
    public final ItemList<ImageAlbum> loadAlbumList(String albumType, String startType, String limit, String sortType, JSONArray typeFilter,
                                                                          int timeout) throws ApiException {
        return (ItemList) ImageServerClient.execute(ImageServer.getUrl() + CHECK_KEY_FORMAT,
            "",
            new ApiService$3(timeout, sortType, startType, limit, albumType, typeFilter),
            null,
            null,
            BoxListMapper.INSTANCE,
            false,
            16,
            null
        );
    }

    /**
     * The file is always compressed, even when checkHit is false. This method shares SignedParams
     * with fetchPath and differs only in endpoint and converter.
     */
    public final String fetchUploadPath(int timeout, String path,
                                           app.ads.image.dialog.upload.StringDecoder exitCallback, boolean checkHit) throws ApiException {
        return (String) ImageServerClient.execute(
            ImageServer.getUrl()
                + CACHE_DIR_NAME,
            compressLarge(path),
            new SignedParams(checkHit, path, timeout),
            exitCallback,
            null,
            StringMapperB.INSTANCE,
            checkHit,
            16,
            null
        );
    }

    /**
     * Sends no file. path travels only as a request parameter, together with l and t.
     */
    public final String fetchCropped(String l, String path,
                                        String t, int timeout) throws ApiException {
        return (String) ImageServerClient.execute(
            ImageServer.getUrl() + PREF_RECORDS_KEY,
            "",
            new ApiService$5(l, path, t, timeout),
            null,
            null,
            ApiService$13.INSTANCE,
            false,
            16,
            null
        );
    }

    /**
     * Uses the same endpoint as uploadFiles but a different parameter object and converter, so the
     * body and the parsed result differ.
     */
    public final String fetchPath(int timeout, String path,
                                     app.ads.image.dialog.upload.StringDecoder exitCallback, boolean checkHit) throws ApiException {
        return (String) ImageServerClient.execute(
            ImageServer.getUrl() + UPLOAD_KEY,
            compressLarge(path),
            new SignedParams(checkHit, path, timeout),
            exitCallback,
            null,
            ApiService$17.INSTANCE,
            checkHit,
            16,
            null
        );
    }

    /**
     * Performs the request and returns the converted answer. urlType only picks which decoded
     * suffix follows URL_FORMAT, and checkHit decides whether a compressed file is sent.
     */
    public final String buildDetailUrl(String path, app.ads.image.dialog.upload.StringDecoder exitCallback,
                                               int timeout, boolean urlType, boolean checkHit) throws ApiException {
        String url = new StringBuilder().append(ImageServer.getUrl()).append(URL_FORMAT).append(StringDecoder.xorBase64(urlType ? "" : "")).toString();
        return (String) ImageServerClient.execute(
            url,
            checkHit ? compressLarge(path) : "",
            new OptionalParamsCopy(timeout, checkHit, path),
            exitCallback,
            null,
            ApiService$18.INSTANCE,
            checkHit,
            16,
            null
        );
    }

    /**
     * Parameters only, with no file. BoxMapperB maps the answer to KeyInfo items.
     */
    public final ItemList<KeyInfo> loadCategories(String hasRust, String startType, String endType,
                                                          JSONArray sortTime, int timeout) throws ApiException {
        return (ItemList) ImageServerClient.execute(
            ImageServer.getUrl() + LAST_UPDATE_KEY,
            "",
            new JsonFieldFiller(timeout, endType, sortTime, hasRust, startType),
            null,
            null,
            BoxMapperB.INSTANCE,
            false,
            16,
            null
        );
    }

    /**
     * Goes through executeAsync to the same endpoint as loadFile. The two differ in the parameter
     * object (a status plus timeout versus one key) and in the converter.
     */
    public final ItemList<KeyInfo> fetchBoxes(String status, int timeout)
        throws ApiException {
        return ImageServerClient.executeAsync(
            ImageServer.getUrl() + DEBUG_KEY,
            new ApiService$7(timeout, status),
            BoxMapperC.INSTANCE
        );
    }

    public final ItemList<KeyInfo> loadFile(String urlType) throws ApiException {
        return ImageServerClient.executeAsync(
            ImageServer.getUrl() + DEBUG_KEY,
            new KeyParam(urlType),
            BitmapConverter.INSTANCE
        );
    }

    /**
     * All eight values are handed to one parameter object. No file is sent and no callback is
     * given.
     */
    public final String submitForm(String startType, String startType2, String startType3, int timeout, String params, String endType, String endType2, String roomId) throws ApiException {
        return (String) ImageServerClient.execute(ImageServer.getUrl()
            + KEY_PREFIX,
            "",
            new ApiService$9(startType, startType2, startType3, timeout, params, endType, endType2, roomId),
            null,
            null,
            ApiService$21.INSTANCE,
            false,
            16,
            null
        );
    }

    /**
     * timeout and range act as the fallback width and height given to every item. Like the other
     * parse methods, input that is not an object, or a missing array, gives a wrapper with no
     * list.
     */
    public final ItemList<EffectResult> parseCategoriesImpl(Object obj, int timeout, int range) {
        ItemList<EffectResult> wrapper = new ItemList<>();

        JSONObject jo = obj instanceof JSONObject ? (JSONObject) obj : null;
        if (jo == null) return wrapper;

        JSONArray innerArray = jo.optJSONArray(StringDecoder.xorBase64(""));
        if (innerArray == null) return wrapper;

        JSONObject picJo = jo.optJSONObject(StringDecoder.xorBase64(""));
        String templateUrl = jo.optString(StringDecoder.xorBase64(""));

        JSONObject adOb = jo.optJSONObject(StringDecoder.xorBase64(""));
        String needTag = jo.optString(StringDecoder.xorBase64(""));

        // The sizes from the answer replace the arguments only when both are positive. For {w:720,
        // h:1280}, the items get 720 and 1280. If either value is 0 or missing, both arguments
        // stay as passed.
        if (picJo != null) {
            int w = picJo.optInt(StringDecoder.xorBase64(""));
            int h = picJo.optInt(StringDecoder.xorBase64(""));
            range = h > 0 && w > 0 ? h : range;
            timeout = w > 0 && h > 0 ? w : timeout;
        }
        // One ResultAdInfo is built per answer and shared by every item. All eight fields are null
        // when the ad object is absent.
        ResultAdInfo adInfo = new ResultAdInfo(adOb == null ?
            null : adOb.optString(StringDecoder.xorBase64("")),
            adOb == null ?
                null : adOb.optString(StringDecoder.xorBase64("")),
            adOb == null ?
                null : adOb.optString(StringDecoder.xorBase64("")),
            adOb == null ?
                null : adOb.optString(StringDecoder.xorBase64("")),
            adOb == null ?
                null : adOb.optString(StringDecoder.xorBase64("")),
            adOb == null ?
                null : adOb.optString(StringDecoder.xorBase64("")),
            adOb == null ?
                null : adOb.optString(StringDecoder.xorBase64("")),
            adOb == null ?
                null : adOb.optString(StringDecoder.xorBase64(""))
        );

        List<EffectResult> list = new ArrayList<>();
        int len = innerArray.length();
        if (len > 0) {
            int i = 0;
            for (; ; ) {

                int i2 = i + 1;
                JSONObject listJO = innerArray.optJSONObject(i);
                // Entries that are not objects are skipped, with the index still advanced.
                if (listJO == null) {
                    if (i2 >= len) break;
                    i = i2;
                    continue;
                }

                AlbumDetailMapper bean;
                JSONObject errObjJO = listJO.optJSONObject(StringDecoder.xorBase64(""));
                // A missing nested object gives AlbumDetailMapper(0, 0, 0, 0) rather than null, so
                // every item carries one.
                if (errObjJO != null) {
                    bean = new AlbumDetailMapper(
                        errObjJO.optInt(StringDecoder.xorBase64("")),
                        errObjJO.optInt(StringDecoder.xorBase64("")),
                        errObjJO.optInt(StringDecoder.xorBase64("")),
                        errObjJO.optInt(StringDecoder.xorBase64(""))
                    );

                } else {
                    bean = new AlbumDetailMapper(0, 0, 0, 0);
                }

                // Besides its own fields, each item gets the same size, template URL, ad info and
                // tag taken from the top level.
                EffectResult temp = new EffectResult(
                    listJO.optInt(StringDecoder.xorBase64("")),
                    listJO.optString(StringDecoder.xorBase64("")),
                    listJO.optInt(StringDecoder.xorBase64("")),
                    listJO.optInt(StringDecoder.xorBase64("")),
                    listJO.optInt(StringDecoder.xorBase64("")),
                    listJO.optString(StringDecoder.xorBase64("")),
                    bean,
                    timeout, range, templateUrl,
                    listJO.optString(StringDecoder.xorBase64("")),
                    adInfo, needTag
                );
                list.add(temp);

                if (i2 < len) {
                    i = i2;
                    continue;
                } else {
                    break;
                }
            }
        }
        wrapper.setList(list);
        return wrapper;
    }

    /**
     * Each of these static methods takes the instance explicitly and delegates without changing
     * anything, so the parse logic exists only once.
     */
    public static final ItemList access$parseCategories(ApiService $this, Object jsonObj, int timeout, int range) {
        return $this.parseCategoriesImpl(jsonObj, timeout, range);
    }

    public static final ItemList access$parseBoxes(ApiService $this, Object jsonObj) {
        return $this.parseBoxList(jsonObj);
    }

    public static final ItemList access$parseAlbums(ApiService $this, Object jsonObj) {
        return $this.parseAlbums(jsonObj);
    }

    public static final String access$optStringOf(ApiService $this, Object obj) {
        return $this.optStringOf(obj);
    }

    public static final String convert(ApiService $this, Object obj) {
        return $this.optStringOf(obj);
    }

    public static final String convertToString(ApiService $this, Object obj) {
        return $this.optStringOf(obj);
    }

    public static final String URL_FORMAT(ApiService $this, Object obj) {
        return $this.optStringOf(obj);
    }

    public static final ItemList<KeyInfo> mapImageItem(ApiService $this, Object obj) {
        return $this.parseBoxList(obj);
    }

    public static final ItemList<KeyInfo> convertImage(ApiService $this, Object obj) {
        return $this.parseBoxList(obj);
    }

    public static final ItemList<ImageAlbum> mapAlbumListener(ApiService $this, Object obj) {
        return $this.parseAlbums(obj);
    }

    /**
     * width lands in the timeout parameter and height in range, matching how parseCategoriesImpl
     * uses them as fallback sizes.
     */
    public static final ItemList<EffectResult> convertImageSized(ApiService $this, Object obj, int width, int height) {
        return $this.parseCategoriesImpl(obj, width, height);
    }

    /**
     * Gives static-style access to scaleDownBitmap through the shared instance.
     */
    public static final class Companion {
        // A picture larger than the server takes is scaled down first.
        public final Bitmap transform(Bitmap bitmap) {
            // May return the same bitmap when it is small, a new one with the input recycled, or
            // null after a failed write.
            return INSTANCE.scaleDownBitmap(bitmap);
        }
    }

    static {
        StringDecoder.xorBase64("");
        StringDecoder.xorBase64("");
        URL_FORMAT = StringDecoder.xorBase64("");
        DEBUG_KEY = StringDecoder.xorBase64("");
        BITMAP_INFO_KEY = StringDecoder.xorBase64("");
        CHECK_KEY_FORMAT = StringDecoder.xorBase64("");
        requestDetailKey = StringDecoder.xorBase64("");
        LAST_UPDATE_KEY = StringDecoder.xorBase64("");
        StringDecoder.xorBase64("");
        KEY_PREFIX = StringDecoder.xorBase64("");
        PREF_RECORDS_KEY = StringDecoder.xorBase64("");
        CACHE_DIR_NAME = StringDecoder.xorBase64("");
        UPLOAD_KEY = StringDecoder.xorBase64("");
        StringDecoder.xorBase64("");
        // Created last, so every URL suffix above is set before any caller can reach the instance.
        INSTANCE = new ApiService();
    }


    // The generation requests of the generation screen (SubscriptionInfo/Layer): a post's categories,
    // a generation from a record and its texts, its poll, and a template's text. Each posts its
    // parameters as JSON to generate/... of the server and reads the JSON answer.
    public final ItemList<app.adapter.list.bind.fragment.CategoryFragment> fetchCategories(String postId, String type,
            boolean withToken, JSONObject params) throws ApiException {
        // withToken is not read. The request body holds postId and type, plus every key of params.
        return ImageServerClient.execute(ImageServer.getUrl() + "generate/categories", "", body -> {
            // params is added after the pairs, so a key in params with the same name replaces
            // postId or type.
            putAll(body, params, "postId", postId, "type", type);
            return Unit.INSTANCE;
        }, null, null, answer -> {
            List<app.adapter.list.bind.fragment.CategoryFragment> list = new ArrayList<>();
            JSONArray items = ((JSONObject) answer).optJSONArray("categories");
            // A missing array gives an empty list instead of failing.
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                // Each category wraps its content text in a HeaderFragment and carries the id and
                // the flagged state.
                list.add(new app.adapter.list.bind.fragment.CategoryFragment(item.optInt("id"),
                        new app.adapter.list.bind.fragment.HeaderFragment(item.optString("content")), item.optBoolean("flagged")));
            }
            ItemList<app.adapter.list.bind.fragment.CategoryFragment> result = new ItemList<>();
            result.setList(list);
            return result;
        }, false);
    }

    public final ItemList<app.adapter.list.bind.fragment.GenerationResult> generate(int categoryId, String templateId,
            String title, JSONObject data, JSONArray records, JSONObject params) throws ApiException {
        return ImageServerClient.execute(ImageServer.getUrl() + "generate/start", "", body -> {
            // data and records go in as nested JSON values. A null argument leaves its key out,
            // because org.json drops a key put with null.
            putAll(body, params, "categoryId", categoryId, "templateId", templateId, "title", title, "data", data, "records", records);
            return Unit.INSTANCE;
        }, null, null, answer -> {
            List<app.adapter.list.bind.fragment.GenerationResult> list = new ArrayList<>();
            JSONArray items = ((JSONObject) answer).optJSONArray("results");
            for (int i = 0; items != null && i < items.length(); i++) {
                // Each result is read with optString, so entries that are not strings become their
                // text form.
                list.add(new app.adapter.list.bind.fragment.GenerationResult(items.optString(i)));
            }
            ItemList<app.adapter.list.bind.fragment.GenerationResult> result = new ItemList<>();
            result.setList(list);
            return result;
        }, false);
    }

    public final String fetchTemplate(int pageId, String postId, String type, boolean withToken) throws ApiException {
        return ImageServerClient.execute(ImageServer.getUrl() + "generate/template", "", body -> {
            // No extra parameters, so the body holds exactly these three keys, minus any null one.
            // A missing template gives an empty string.
            putAll(body, null, "pageId", pageId, "postId", postId, "type", type);
            return Unit.INSTANCE;
        }, null, null, answer -> ((JSONObject) answer).optString("template"), false);
    }

    public final app.adapter.list.bind.api.PageResult fetchResult(String query) throws ApiException {
        return ImageServerClient.execute(ImageServer.getUrl() + "generate/result", "", body -> {
            putAll(body, null, "query", query);
            return Unit.INSTANCE;
        }, null, null, answer -> {
            List<app.adapter.list.bind.fragment.ImageFragment> pages = new ArrayList<>();
            JSONArray items = ((JSONObject) answer).optJSONArray("pages");
            for (int i = 0; items != null && i < items.length(); i++) {
                pages.add(new app.adapter.list.bind.fragment.ImageFragment(items.optString(i)));
            }
            return new app.adapter.list.bind.api.PageResult(pages);
        }, false);
    }

    // The requests of the two-photo face analysis (app/camera/core/capture/preview/AssetUpdater): the faces of a
    // picture, which is sent with the request as it is (the presenter's own, screen-wide), and the records made from
    // two of them. Each posts its parameters as JSON to face/... of the server and reads the JSON answer.
    public final ItemList<app.common.core.base.model.AnalysedFace> analyzeImage(String imagePath,
            app.ads.image.dialog.upload.StringDecoder exitCallback, boolean isOriginal, int timeout) throws ApiException {
        // The picture path is sent without compression. The final argument is true here, unlike
        // every other lambda-based request in this class.
        return ImageServerClient.execute(ImageServer.getUrl() + "face/detect", imagePath, body -> {
            putAll(body, null, "original", isOriginal, "timeout", timeout);
            return Unit.INSTANCE;
        }, exitCallback, null, answer -> {
            JSONObject picture = (JSONObject) answer;
            List<app.common.core.base.model.AnalysedFace> list = new ArrayList<>();
            JSONArray faces = picture.optJSONArray("faces");
            for (int i = 0; faces != null && i < faces.length(); i++) {
                JSONObject face = faces.optJSONObject(i);
                // Every face copies the picture-level file name and width. Only the face box
                // differs between items.
                list.add(new app.common.core.base.model.AnalysedFace(picture.optString("file"),
                        new app.common.core.base.model.FaceBox(face.optInt("id"), face.optInt("left"), face.optInt("top"),
                                face.optInt("right"), face.optInt("bottom")), picture.optInt("width")));
            }
            ItemList<app.common.core.base.model.AnalysedFace> result = new ItemList<>();
            result.setList(list);
            return result;
        }, true);
    }

    public final ItemList<app.common.core.base.model.FaceMergeRecord> fetchRecords(String key, String type,
            String fileName, JSONArray faceIds, int timeout) throws ApiException {
        // faceIds is sent as a JSON array. The file name goes under its own key, and no file is
        // uploaded.
        return ImageServerClient.execute(ImageServer.getUrl() + "face/records", "", body -> {
            putAll(body, null, "key", key, "type", type, "file", fileName, "faces", faceIds, "timeout", timeout);
            return Unit.INSTANCE;
        }, null, null, answer -> {
            List<app.common.core.base.model.FaceMergeRecord> list = new ArrayList<>();
            JSONArray records = ((JSONObject) answer).optJSONArray("records");
            for (int i = 0; records != null && i < records.length(); i++) {
                JSONObject record = records.optJSONObject(i);
                // Each record keeps an id, a URL and a message. A missing array gives an empty
                // list.
                list.add(new app.common.core.base.model.FaceMergeRecord(record.optInt("id"), record.optString("url"),
                        record.optString("message")));
            }
            ItemList<app.common.core.base.model.FaceMergeRecord> result = new ItemList<>();
            result.setList(list);
            return result;
        }, false);
    }

    // Puts the name/value pairs (and the extra parameters) into a request body.
    private static void putAll(JSONObject body, JSONObject extra, Object... pairs) {
        // Reads pairs two at a time. With an odd count the last element is ignored, so five
        // elements give pairs (0,1) and (2,3). Every even-index element must be a String, or the
        // cast throws.
        try {
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                body.put((String) pairs[i], pairs[i + 1]);
            }
            // Extra keys are written after the pairs, so they override pairs with the same name.
            if (extra != null) {
                for (java.util.Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    body.put(key, extra.get(key));
                }
            }
        } catch (JSONException e) {
            // Rethrown unchecked, so the body lambdas that call this method need not declare
            // JSONException.
            throw new IllegalArgumentException(e);
        }
    }
}
