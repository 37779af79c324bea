/*
 * Contract for drawing with a supplied Bitmap; its single abstract method lets a lambda implement
 * it.
 */
package app.adapter.list.bind.holder.callback;

import android.graphics.Bitmap;

public interface RendererBean {
    void draw(Bitmap bitmap);
}
