/*
 * A ConstraintLayout that keeps a PhotoView2 reference and a boolean flag behind final getters and
 * setters. Its bitmap, progress, result and state methods have empty bodies and do nothing here.
 * They are not final, so a subclass can override them.
 */
package app.ads.image.dialog.fragment.material;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.image.dialog.fragment.fragment.PhotoView2;

public class ListUtils extends ConstraintLayout {
    /**
     * Null until setMListener stores a view.
     */
    public PhotoView2 URL_FORMAT;
    /**
     * False by default until setResultOk changes it; CACHE_KEY_PREFIX() returns it.
     */
    public boolean CACHE_KEY_PREFIX;

    public ListUtils(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public final PhotoView2 getMListener() {
        return this.URL_FORMAT;
    }

    public final void setMListener(PhotoView2 AlbumFragment) {
        this.URL_FORMAT = AlbumFragment;
    }

    public final void setResultOk(boolean resultOk) {
        this.CACHE_KEY_PREFIX = resultOk;
    }

    public final boolean CACHE_KEY_PREFIX() {
        return this.CACHE_KEY_PREFIX;
    }

    public void setProcessing(boolean z) {
    }

    public void clear() {
    }

    public void refresh() {
    }

    public void PREF_RECORDS_KEY(Bitmap cropBitmap) {
    }

    public void KEY_PREFIX(Bitmap maskBitmap) {
    }

    public void setSourceBitmap(Bitmap bitmap) {
    }

    public void showResult(Bitmap original, Bitmap additional, String lableFilePath, String fileId) {
    }

    public void setProgress(int i) {
    }
}
