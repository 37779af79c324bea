/*
 * View contract that holds a Bitmap readable back through getBitmap, shows a Bitmap passed to it,
 * takes a position and a MediaResources entry, and has prepare and reset calls.
 */
package app.adapter.list.bind.holder.callback;

import android.graphics.Bitmap;
import app.adapter.list.bind.media.MediaResources;
import app.base.view.BaseView;

public interface Continuation extends BaseView {
    void setPosition(int i);

    void setBitmap(Bitmap bitmap);

    void show(Bitmap bitmap);

    void prepare();

    Bitmap getBitmap();

    void setResourceIds(MediaResources.Entry entry);

    void reset();
}
