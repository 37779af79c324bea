/*
 * Cuts a region out of an image given by a Uri and returns it as a Bitmap, or null on any failure.
 * decodeRegionCrop opens the stream through the application's content resolver and gets a
 * BitmapRegionDecoder from createRegionDecoder. When the stream can't be read directly,
 * createRegionDecoder re-encodes the image with convertImageToPngBytes and decodes those bytes
 * instead. decodeRegionCrop then takes the caller's rect, or one sized by calcCropRect through
 * SizeUtils, maps it with rotateRect and decodes that region.
 */
package app.wallpaper.util;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.AppContextHolder;
import common.io.lib.utils.FileUtils;
import kotlin.text.StringsKt;

public final class BitmapUtils {
    public static final boolean DEBUG = false;
    /**
     * Shared instance; the class has no instance fields, so one object serves every caller.
     */
    public static final BitmapUtils INSTANCE = new BitmapUtils();

    /**
     * When rect is given it is used as is and only turned by rotation; when rect is null, newType
     * and maxAllowed size a crop instead, so maxAllowed is read only then. Returns null if the
     * stream can't be opened, no decoder can be made, or decodeRegion throws.
     */
    public final Bitmap decodeRegionCrop(Uri imageUri, Rect rect, int rotation, final int newType, final Point maxAllowed) {
        if (DEBUG) {
            Log.d("BitmapUtils", "decodeRegionCrop()");
        }

        Application context = AppContextHolder.getApplication();
        InputStream inStream = null;
        try {
            inStream = context.getContentResolver().openInputStream(imageUri);
        } catch (Exception e) {
            if (DEBUG) {
                Log.e("BitmapUtils", "open inStream failed.", e);
            }
        }

        // A failed open, caught above, leaves inStream null and ends here without anything to
        // close.
        if (inStream == null) {
            return null;
        } else {
            BitmapRegionDecoder regionDecoder = createRegionDecoder(inStream, imageUri, context);
            if (regionDecoder == null) {
                // Closed here because the try/finally below, which otherwise closes the stream, is
                // never entered on this path.
                FileUtils.closeStream(inStream);
                return null;
            } else {
                try {
                    int width = regionDecoder.getWidth();
                    int height = regionDecoder.getHeight();
                    if (DEBUG) {
                        Log.d("BitmapUtils", "the origin size of bitmap: x=" + width + "; y=" + height);
                    }

                    Rect destRect = rect;
                    if (destRect == null) {
                        destRect = calcCropRect(newType, width, height, maxAllowed);
                    }
                    Rect crop = rotateRect(rotation, destRect, width, height);
                    try {
                        // Any failure here returns null, for example a rect lying outside the
                        // image, which decodeRegion rejects.
                        return regionDecoder.decodeRegion(crop, new BitmapFactory.Options());
                    } catch (Exception e) {
                        if (DEBUG) {
                            Log.e("BitmapUtils", "decodeRegion failed; rect info: " + crop + " ; Rotation= " + rotation + ";image info: width=" + width + " ;h=" + height + " )", e);
                        }

                        return null;
                    }
                } finally {
                    // Runs on the success and on the failure return alike, so the decoder is
                    // released and the stream closed whatever decodeRegion does.
                    regionDecoder.recycle();
                    FileUtils.closeStream(inStream);
                }

            }
        }
    }

    /**
     * If newInstance throws, the stream is not retried; the image is read a second time by
     * convertImageToPngBytes and the decoder is built over those bytes. Returns null when both
     * ways fail. inStream is never closed here; the caller owns it.
     */
    public final BitmapRegionDecoder createRegionDecoder(InputStream inStream, Uri imageUri, Context context) {
        BitmapRegionDecoder regionDecoder = null;
        try {
            regionDecoder = BitmapRegionDecoder.newInstance(inStream, false);
            if (regionDecoder == null) {
                return null;
            }
        } catch (Exception e) {
            byte[] pngBytes = convertImageToPngBytes(context, imageUri);
            if (pngBytes == null) {
                return null;
            }

            try {
                regionDecoder = BitmapRegionDecoder.newInstance(pngBytes, 0, pngBytes.length, false);
            } catch (Exception e1) {
                if (DEBUG) {
                    Log.e("BitmapUtils", "get regionDecoder failed. ", e1);
                }
            }
        }
        return regionDecoder;
    }

    /**
     * 將圖像轉換為位元組數組
     * @param context 上下文物件
     * @param imageUri 圖像 Uri
     * @return 轉換後的位元組數組，如果轉換失敗則返回 null
     */
    public final byte[] convertImageToPngBytes(Context context, Uri imageUri) {
        // The bytes are encoded in the format getCompressFormat picks, PNG only for a file Uri
        // whose path ends in .png and JPEG otherwise, at quality 100.
        Bitmap fixedBitmap = null;
        ByteArrayOutputStream byteStream = null;
        try {
            // 使用 UriUtils 類別獲取圖像的實際檔案路徑
            String filePath = UriUtils.dataLoaded(context, imageUri);
            // 根據圖像 URI 獲取壓縮格式
            Bitmap.CompressFormat format = getCompressFormat(imageUri);
            // 根據檔案路徑解碼圖像檔案
            fixedBitmap = BitmapFactory.decodeFile(filePath);

            if (fixedBitmap == null) {
                // 如果圖像解碼失敗，返回 null
                return null;
            }
            // 創建一個位元組數組輸出流
            byteStream = new ByteArrayOutputStream();
            // 將位圖按照指定的壓縮格式和品質壓縮為位元組數組
            fixedBitmap.compress(format, 100, byteStream);
            // 將位元組數組輸出流轉換為位元組數組
            return byteStream.toByteArray();
        } catch (Exception e) {
            if (DEBUG) {
                Log.e("BitmapUtils", "convertImageToPng failed.", e);
            }
            return null;
        } finally {
            // Recycled on every path; compress has already written the encoded bytes into
            // byteStream, so freeing the bitmap doesn't touch the returned array.
            if (fixedBitmap != null) {
                try {
                    // 嘗試回收位圖資源
                    fixedBitmap.recycle();
                } catch (Exception ex) {
                }
            }
            // 關閉位元組數組輸出流
            if (byteStream != null) {
                try {
                    byteStream.close();
                } catch (IOException ex) {
                    // 關閉 ByteArrayOutputStream 不會有任何作用
                }
            }
        }
    }

    /**
     * Rotates by minus rotation degrees about the origin (0,0), not about the image centre, then
     * shifts the result back into positive coordinates; rotation 0 returns the same rect object.
     */
    public final Rect rotateRect(int rotation, Rect rect, int width, int height) {
        if (rotation != 0) {
            Matrix rMatrix = new Matrix();
            rMatrix.setRotate((float) (-rotation));
            RectF rotatedRect = new RectF();
            rMatrix.mapRect((RectF) rotatedRect, new RectF(rect));
            // Rotating about the origin sends coordinates negative, so a negative left shifts by
            // width and a negative top by height. Example: rotation 90, rect (0,0,100,50) maps to
            // (0,-100,50,0); top is negative, and with height 400 it becomes (0,300,50,400).
            rotatedRect.offset(rotatedRect.left < (float) 0 ? (float) width : (float) 0, rotatedRect.top < (float) 0 ? (float) height : (float) 0);
            // The int casts truncate any fractional edge toward zero.
            rect = new Rect((int) rotatedRect.left, (int) rotatedRect.top, (int) rotatedRect.right, (int) rotatedRect.bottom);
        }

        return rect;
    }

    /**
     * The scheme is compared ignoring case; content Uris, other schemes and empty paths all get
     * JPEG.
     */
    public final Bitmap.CompressFormat getCompressFormat(Uri imageUri) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        if (StringsKt.equals("file", imageUri.getScheme(), true)) {
            String filePath = imageUri.getPath();
            if (TextUtils.isEmpty(filePath)) {
                return format;
            } else {
                // Only the text after the last dot counts: "a.png.jpg" gives "jpg", so JPEG, and a
                // path with no dot yields "", also JPEG.
                if (StringsKt.equals(filePath == null ? null : StringsKt.substringAfterLast(filePath, '.', ""), "png", true)) {
                    format = Bitmap.CompressFormat.PNG;
                }
                return format;
            }
        } else {
            return format;
        }
    }

    /**
     * Example, newType 0, source 4000x3000, phoneSize 1080x1920: the source is landscape, so
     * fitInside gives 1687x3000, x1 = (4000-1687)/2 = 1156, y1 = 0, and the result is
     * (1156,0,2843,3000).
     */
    public final Rect calcCropRect(int newType, int sourceWidth, int sourceHeight, Point phoneSize) {
        int destWidth;
        int x1;
        int y1;
        Point destSize;

        switch (newType) {
            // Sized for the left half: a 2000x3000 half gives 1687x3000 through fitWithByHeight,
            // since 2000/3000 is below 0.7, and the crop's right edge sits on the middle:
            // (313,0,2000,3000).
            case 1 :
                destSize = SizeUtils.INSTANCE.fitAdaptive(sourceWidth / 2, sourceHeight, phoneSize.x, phoneSize.y);
                x1 = sourceWidth / 2 - destSize.x;
                y1 = (sourceHeight - destSize.y) / 2;
                break;
            // Same size as case 1 but aligned to the source's right edge: (2313,0,4000,3000) for
            // the same example.
            case 2 :
                destSize = SizeUtils.INSTANCE.fitAdaptive(sourceWidth / 2, sourceHeight, phoneSize.x, phoneSize.y);
                x1 = sourceWidth - destSize.x;
                y1 = (sourceHeight - destSize.y) / 2;
                break;
            default :
                // Landscape or square sources use fitInside; portrait ones use fitAdaptive.
                if (sourceWidth >= sourceHeight) {
                    destSize = SizeUtils.INSTANCE.fitInside(sourceWidth, sourceHeight, phoneSize.x, phoneSize.y);
                } else {
                    destSize = SizeUtils.INSTANCE.fitAdaptive(sourceWidth, sourceHeight, phoneSize.x, phoneSize.y);
                }

                // Integer halving centres the crop; an odd leftover pixel ends up on the right or
                // bottom side.
                x1 = (sourceWidth - destSize.x) / 2;
                y1 = (sourceHeight - destSize.y) / 2;
        }

        destWidth = destSize.x;
        var x2 = destWidth + x1;

        var y2 = destSize.y + y1;

        return new Rect(x1, y1, x2, y2);
    }
}
