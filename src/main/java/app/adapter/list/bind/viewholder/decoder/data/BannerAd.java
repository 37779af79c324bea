/*
 * Plain mutable holder of public fields: two strings, a RendererBean, a BannerEntry list, a
 * Callback2, a Bitmap, a boolean that starts false and an int that starts at 0. Its toString adds
 * nothing to Object's form.
 */
package app.adapter.list.bind.viewholder.decoder.data;

import android.graphics.Bitmap;

import java.util.List;

import app.adapter.list.bind.entity.BannerEntry;
import app.adapter.list.bind.entity.Callback2;
import app.adapter.list.bind.view.model.BaseCallback.renderer.RendererBean;

public class BannerAd {
    public String LAST_CLEAN_TIME_KEY;
    public RendererBean INSTANCE;

    public List<BannerEntry> CACHE_KEY_PREFIX;
    public Callback2 callback;
    public String KEY_TAG;

    public Bitmap CHARSET_NAME;

    public boolean LAST_UPDATE_KEY = false;

    public int CHECK_KEY_FORMAT = 0;

    @Override
    public String toString() {
        return super.toString();
    }
}
