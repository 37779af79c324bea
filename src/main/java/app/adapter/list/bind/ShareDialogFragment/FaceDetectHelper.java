/*
 * Keeps a database table of Portrait rows recording, per item type and path, whether a face was
 * found, plus one int setting in shared preferences. hasFace and detectFace run the platform
 * FaceDetector on a reduced RGB_565 bitmap and report whether at least one face was found. saveAll
 * rebuilds the whole table from two item lists, and loadAll with findItem read it back and match
 * rows to items. Every database and preference call uses the global application context.
 */
package app.adapter.list.bind.ShareDialogFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.FaceDetector;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bramerel.edit.free.CameraApp;
import com.bramerel.edit.free.portrait.database.PortraitDatabase;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.media.util.BitmapUtils;
import app.data.list.BaseCallback;
import base.portrait.Callback2.RendererBean.core.Callback2.Portrait;
import base.portrait.Callback2.RendererBean.core.Callback2.PortraitDao;
import com.filter.camera.common.pref.CommonSharedPrefs;

public class FaceDetectHelper {
    public static final String TAG = StringDecoder.decode("");
    public static final String FILE_NAME = StringDecoder.decode("");

    public static List<Portrait> loadAll() {
        List<Portrait> items = getDao(CameraApp.getGlobalContext()).getAll();
        return items;
    }

    public static void setSavedType(int i) {
        CommonSharedPrefs.putInt(TAG, CameraApp.getGlobalContext(), FILE_NAME, i);
    }

    /**
     * Matches on both type and path; TextUtils.equals treats two null paths as equal. Returns the
     * first matching row, or null when nothing matches or either argument is null.
     */
    public static Portrait findItem(List<Portrait> list, BaseCallback.Entry.Item item) {
        if (list == null || item == null) {
            return null;
        }
        for (Portrait callback : list) {
            if (callback.getType() == item.getType() && TextUtils.equals(callback.getPath(), item.path)) {
                return callback;
            }
        }
        return null;
    }

    /**
     * Returns 0 when no value has been stored yet.
     */
    public static int getSavedType() {
        return CommonSharedPrefs.getInt(TAG, CameraApp.getGlobalContext(), FILE_NAME, 0);
    }

    public static boolean hasFace(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        System.currentTimeMillis();
        int w = 400;
        // Height keeps the aspect ratio at a fixed width of 400, using integer division: a
        // 1200x1600 bitmap gives 1600*400/1200 = 533.
        int h = bitmap.getHeight() * w / bitmap.getWidth();
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        // FaceDetector only accepts RGB_565 bitmaps, so the scaled bitmap is copied into that
        // format first.
        Bitmap copyBitmap = newBitmap.copy(Bitmap.Config.RGB_565, true);
        int numberOfFaces = 1;
        FaceDetector.Face[] faces = new FaceDetector.Face[numberOfFaces];
        FaceDetector faceDetector = new FaceDetector(copyBitmap.getWidth(), copyBitmap.getHeight(), numberOfFaces);
        // findFaces returns the number of faces found, which is at most numberOfFaces, here 1, so
        // the result is 0 or 1.
        int height = faceDetector.findFaces(copyBitmap, faces);
        copyBitmap.recycle();
        return height > 0;
    }

    public static boolean detectFace(BaseCallback.Entry.Item item) {
        if (TextUtils.isEmpty(item.path)) {
            return false;
        }
        try {
            System.currentTimeMillis();
            // Decodes the file at a reduced sample size of roughly 720x720 directly in RGB_565, so
            // unlike hasFace no format copy is needed.
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(item.path, 720.0F, 720.0F,
                        false, Bitmap.Config.RGB_565);
            if (bitmap == null) {
                return false;
            }
            int numberOfFaces = 1;
            FaceDetector.Face[] faces = new FaceDetector.Face[numberOfFaces];
            FaceDetector faceDetector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), numberOfFaces);
            int ret = faceDetector.findFaces(bitmap, faces);
            bitmap.recycle();
            return ret > 0;
        } catch (Exception e) {

        }
        return false;
    }

    public static Portrait toCallback(@NonNull BaseCallback.Entry.Item item, boolean hasFace) {
        Portrait callback = new Portrait();
        callback.setType(item.getType());
        callback.setPath(item.getFace());
        callback.setHasFace(hasFace);
        return callback;
    }

    /**
     * An empty or null result list leaves the stored table untouched; otherwise all rows are
     * deleted before the new ones are inserted, so the table holds only this call's items.
     * savedItems must be non-null because its size is read.
     */
    public static void saveAll(List<BaseCallback.Entry.Item> savedItems, List<BaseCallback.Entry.Item> resultItems) {
        if (resultItems == null || resultItems.isEmpty()) {
            return;
        }
        PortraitDao dao = getDao(CameraApp.getGlobalContext());
        dao.deleteAll();
        List<Portrait> callbacks = new ArrayList<>(savedItems.size() + resultItems.size());
        // Rows from resultItems are flagged as having no face and rows from savedItems as having
        // one, and they are inserted in that order.
        callbacks.addAll(toCallbacks(resultItems, false));
        callbacks.addAll(toCallbacks(savedItems, true));
        dao.insert(callbacks);
    }

    public static PortraitDao getDao(Context context) {
        return PortraitDatabase.holder.obtain(context).portraitDao();
    }

    public static List<Portrait> toCallbacks(@NonNull List<BaseCallback.Entry.Item> resultItems, boolean hasFace) {
        List<Portrait> callbacks = new ArrayList<>();
        for (BaseCallback.Entry.Item item : resultItems) {
            callbacks.add(toCallback(item, hasFace));
        }
        return callbacks;
    }
}
