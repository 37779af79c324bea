/*
 * Abstract renderer base that keeps one EffectItem, a tag string and a start time, and reports a
 * play session to BaseCallback on pause or stop. Callers set all three first; each report carries
 * the item's type, the video's byte size, elapsed seconds and the tag, and is skipped while no
 * item is set.
 */
package app.adapter.list.bind.video.preview.item;

import java.io.File;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.cache.listener.RendererBean;
import app.core.list.PlayedVideo;
import app.adapter.list.bind.stats.BaseCallback;

public abstract class Continuation
        implements RendererBean {

    public String KEY_TAG;
    public EffectItem INSTANCE;
    /**
     * Start time in milliseconds; elapsed seconds are truncated, so a start 5999 ms ago reports 5,
     * and an unset 0 reports seconds since the epoch.
     */
    public long CHARSET_NAME;

    public final void setInstance(EffectItem effectItem) {
        this.INSTANCE = effectItem;
    }


    public abstract void CACHE_KEY_PREFIX(File file, File file2);

    @Override
    public void onPause(PlayedVideo videoInfo) {
        EffectItem txVideoInfo = this.INSTANCE;
        if (txVideoInfo != null) {
            BaseCallback.pageSlotN$default(StringDecoder.INSTANCE(""), String.valueOf(txVideoInfo.getType()), videoInfo.getSmallFileTotalBytes(), (System.currentTimeMillis() - this.CHARSET_NAME) / 1000, this.KEY_TAG, StringDecoder.INSTANCE(""), null, null, null, null, null, null, null, 8128, null);
        }
    }

    @Override
    public void onStop(PlayedVideo videoInfo) {
        EffectItem txVideoInfo = this.INSTANCE;
        if (txVideoInfo != null) {
            // Unlike onPause, this also fills the next decoded string argument.
            BaseCallback.pageSlotN$default(StringDecoder.INSTANCE(""), String.valueOf(txVideoInfo.getType()), videoInfo.getSmallFileTotalBytes(), (System.currentTimeMillis() - this.CHARSET_NAME) / 1000, this.KEY_TAG, StringDecoder.INSTANCE(""), StringDecoder.INSTANCE(""), null, null, null, null, null, null, 8064, null);
        }
    }

    public abstract void release();

    public final void setKeyTag(String str) {
        this.KEY_TAG = str;
    }

    public final EffectItem URL_FORMAT() {
        return this.INSTANCE;
    }

    public final void setCharsetName(long j) {
        this.CHARSET_NAME = j;
    }
}
