/*
 * Glide bitmap target that, once a load finishes, puts the bitmap into the activity's image view
 * and, when asked, pops it in with a scale animation. The view written to is the one returned by
 * CameraActivity.getImageView, looked up again on each use.
 */
package app.camera.capture;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class CameraImageTarget extends BitmapImageViewTarget {

    public final CameraActivity activity;

    public final boolean animate;

    public CameraImageTarget(CameraActivity activity, ImageView imageView, boolean animate) {
        super(imageView);
        this.activity = activity;
        this.animate = animate;
    }

    @Override
    public void setResource(Bitmap bitmap) {
        CameraActivity.getImageView(activity).setVisibility(View.VISIBLE);
        CameraActivity.getImageView(activity).setImageBitmap(bitmap);
        if (animate) {
            CameraActivity.getImageView(activity).setVisibility(View.INVISIBLE);
            // Scales both axes from 0 to 1 about the view's centre (pivot 0.5 of its own width and
            // height) over 200 ms, playing once since the repeat count is 0.
            final ScaleAnimation scaleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setDuration(200L);
            scaleAnim.setRepeatCount(0);
            CameraActivity.getImageView(activity).startAnimation(scaleAnim);
            CameraActivity.getImageView(activity).setVisibility(View.VISIBLE);
        }
    }
}
