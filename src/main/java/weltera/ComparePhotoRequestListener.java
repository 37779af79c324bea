/*
 * Receives the outcome of a Glide bitmap load and hands a successful bitmap to the comparison view
 * of the given activity, while load failures are swallowed.
 */
package weltera;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.filter.camera.lite.R;

public final class ComparePhotoRequestListener implements RequestListener<Bitmap> {
    public final ComparePhotoActivity activity;

    public ComparePhotoRequestListener(ComparePhotoActivity comparePhotoActivity) {
        this.activity = comparePhotoActivity;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, Object obj, Target<Bitmap> target, DataSource dataSource, boolean z) {
        if (bitmap != null) {
            // The view is looked up at delivery time, so the activity's layout must already hold
            // comparePhotoView as a ComparePhotoView or the cast fails.
            View findViewById = this.activity.findViewById(R.id.comparePhotoView);
            ((ComparePhotoView) findViewById).setSourceBitmap(bitmap);
        }
        // Returning false lets Glide still pass the bitmap on to the target after the view has it.
        return false;
    }

    // Returning true consumes the failure so the target is not notified
    @Override
    public boolean onLoadFailed(GlideException glideException, Object obj, Target<Bitmap> target, boolean z) {
        return true;
    }
}
