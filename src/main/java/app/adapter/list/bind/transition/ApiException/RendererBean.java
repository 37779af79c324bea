package app.adapter.list.bind.transition.ApiException;

import android.graphics.Bitmap;

// What a transition hands its adjusted picture to.
public class RendererBean {
    public Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
