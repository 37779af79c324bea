/*
 * Crops an image in the background: it resolves a source Uri, settles the rotation, decodes the
 * chosen region, scales it to the target height, compresses it into a cache file and, when
 * outputPath is set, copies the source there. Fields or setters are filled before execute(), and
 * doInBackground chains the steps; a failing step stores text in errorMessage and returns null or
 * false, which ends the chain. On the main thread, onPreExecute reports the start and finish
 * reports the outcome, counting success only when the cache file exists afterward.
 */
package app.core.media.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.net.UriKt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import app.core.media.util.AdConfig;
import app.core.media.util.Lambda;
import app.core.media.util.Toaster;
import app.core.media.util.StringDecoder;

import common.base.context.AppContextHolder;
import common.io.file.utils.FileUtils;

public final class BitmapCropTask extends AsyncTask<Void, Integer, Boolean> {
    public static final boolean DEBUG = false;
    public final Context context = AppContextHolder.getAppContext();
    public File srcFile;
    public Uri sourceUri;
    public String outputPath;
    public Listener listener;
    /**
     * Area of the source to decode, handed unchanged to decodeRegion together with sampleSize.
     */
    public Rect region;
    public int sampleSize;
    /**
     * Rotation in degrees, where 0 means unset; doInBackground stores the result of
     * computeOrientation back here before decoding and scaling use it.
     */
    public int orientation;
    /**
     * Holds the message of the last failed step; it stays empty when a failure sets none, such as
     * a null source or a missing cache file.
     */
    public String errorMessage = "";
    /**
     * Only the y value is used by scaleBitmap, while decodeRegion receives the whole point.
     */
    public Point outputSize = Lambda.INSTANCE.getSize();

    public interface Listener {
        void onStart();
        void onFinished();
        void onSuccess(File output);
        void onError(String errorMessage);
    }
    
    /**
     * Prefers sourceUri and falls back to a file Uri built from srcFile; with both null it returns
     * null without setting errorMessage, so the task fails with an empty message.
     */
    public final Uri getSourceUri() {
        Uri resultUri = sourceUri;
        if (resultUri == null) {
            try {
                if (srcFile != null) {
                    resultUri = Uri.fromFile(srcFile);
                }
            } catch (Exception e) {
                if (DEBUG) {
                    Log.e("BitmapCropTask", "invalid argument: sourceUri=" + sourceUri + "; srcFile=" + srcFile);
                }
                errorMessage = "invalid argument: sourceUri=" + sourceUri + "; srcFile=" + srcFile;
                return null;
            }
        }
        return resultUri;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        Uri uri = getSourceUri();
        if (uri == null) {
            return false;
        }

        // Must run before decodeRegion, which receives the orientation, and before scaleBitmap,
        // which rotates by it.
        orientation = computeOrientation(uri);

        Bitmap region = decodeRegion(uri);
        if (region == null) {
            return false;
        }

        Bitmap resizeBitmap = scaleBitmap(region);
        if (resizeBitmap == null) {
            return false;
        }

        // The format is chosen per source Uri, and 100 is the highest quality compress accepts.
        Bitmap.CompressFormat compressFormat = AdConfig.iconView.getCompressFormat(uri);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(2048);
        try {
            if (!resizeBitmap.compress(compressFormat, 100, outputStream)) {
                if (DEBUG) {
                    Log.e("BitmapCropTask", "resize wallpaper bitmap failed,can't compress to stream");
                }
                errorMessage = "resize wallpaper bitmap failed,can't compress to stream";
                return false;
            } else {
                byte[] bytes = outputStream.toByteArray();
                // The cache file is written first; the copy in saveFile only logs its failures, so
                // the result stays true.
                writeBytes(bytes);
                saveFile(uri);
                return true;
            }
        } catch (Exception e) {
            if (DEBUG) {
                Log.e("BitmapCropTask", "resize wallpaper bitmap failed", e);
            }
            errorMessage = "resize wallpaper bitmap failed";
            return false;
        } finally {
            // Both bitmaps are released on every path; if they are one object, the second call is
            // skipped because it is already recycled.
            recycleBitmap(resizeBitmap);
            recycleBitmap(region);
            FileUtils.closeQuietly(outputStream);
        }
    }

    @Override
    public void onPreExecute() {
        if (DEBUG) {
            Log.d("BitmapCropTask", "start to crop the bitmap; onPreExecute()");
        }
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onPostExecute(Boolean isSuccessful) {
        finish(isSuccessful);
    }

    /**
     * Always calls onFinished first, then exactly one of onError or onSuccess; success needs a
     * true result, no cancellation and an existing cache file, which is passed as the output.
     */
    public void finish(boolean isSuccessful) {
        if (listener != null) {
            listener.onFinished();
        }
        File cacheFile = StringDecoder.INSTANCE.getCacheFile(context);
        if (!isSuccessful || isCancelled() || !cacheFile.exists()) {
            if (listener != null) {
                listener.onError(errorMessage);
            }
        } else {
            if (listener != null) {
                listener.onSuccess(cacheFile);
            }
        }
    }

    public final void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                bitmap.recycle();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Scales uniformly so the height matches outputSize.y, then rotates: a 540x960 region with
     * outputSize.y 1920 gives ratio 2.0 and a 1080x1920 bitmap, or 1920x1080 after a 90 degree
     * turn. On failure the input is recycled and null is returned, so callers must not touch the
     * input after a null result.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap) {
        float ratio = (float) outputSize.y / (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        if (orientation != 0) {
            matrix.postRotate(orientation);
        }
        Bitmap resizeBitmap = null;
        try {
            resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Throwable throwable) {
            if (DEBUG) {
                Log.e("BitmapCropTask", "scale bitmap failed. ", throwable);
            }
            recycleBitmap(resizeBitmap);
            recycleBitmap(bitmap);
            errorMessage = "scale bitmap failed. ";
        }
        if (DEBUG) {
            Log.d("BitmapCropTask", "resize succeed, image info: w = " + (resizeBitmap == null ? null : resizeBitmap.getWidth()) + " and height = " + (resizeBitmap == null ? null : resizeBitmap.getHeight()));
        }
        return resizeBitmap;
    }

    public final Bitmap decodeRegion(Uri uri) {
        Bitmap region = AdConfig.iconView.decodeRegion(uri, this.region, orientation, sampleSize, outputSize);
        if (region == null) {
            if (DEBUG) {
                Log.e("BitmapCropTask", "failed to decode Region bitmap");
            }
            errorMessage = "failed to decode Region bitmap";
            return null;
        }

        return region;
    }

    public final void writeBytes(byte[] bytes) {
        StringDecoder.INSTANCE.writeStream(context, new ByteArrayInputStream(bytes));
    }

    // Copies the source into outputPath when one is set
    public final void saveFile(Uri uri) {
        if (outputPath != null) {
            InputStream is = null;
            try {
                is = context.getContentResolver().openInputStream(uri);
                StringDecoder.INSTANCE.saveStream(context, null, is, outputPath);
            } catch (Exception e) {
                if (DEBUG) {
                    Log.e("BitmapCropTask", "save file failed.", e);
                }

            } finally {
                FileUtils.close(is);
            }
        }
    }

    // A preset orientation wins; otherwise it is read from the source file
    public final int computeOrientation(Uri uri) {
        int orientation = this.orientation;
        // toFile accepts only file Uris; any other scheme throws and leaves 0, meaning no
        // rotation.
        if (orientation == 0) {
            try {
                orientation = Toaster.readExifOrientation(UriKt.toFile(uri).getAbsolutePath());
            } catch (Exception e) {
                if (DEBUG) {
                    Log.e("BitmapCropTask", "IllegalArgumentException uri format", e);
                }
                orientation = 0;
            }
        }
        return orientation;
    }

    public final Context getContext() {
        return context;
    }

    public final void setSrcFile(File srcFile) {
        this.srcFile = srcFile;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final void setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
    }

    public final void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void onProgress(int progress) {
    }
}
