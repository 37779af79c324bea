package app.photo.Callback2.editor.util.app;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function3;

// Stand-in for the subject cut-out service (an online segmentation service that can't be had
// here): every cut-out fails, so the caller goes on without a subject mask.
public final class CropRatio {
    public static final CropRatio INSTANCE = new CropRatio();

    private CropRatio() {
    }

    // The callback gets (success, the cut-out's bytes, the cut-out picture).
    public final void cutout(Bitmap bitmap, Function3<? super Boolean, ? super byte[], ? super Bitmap, ?> callback) {
        callback.invoke(false, null, null);
    }
}
