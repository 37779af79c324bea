/*
 * Keeps one lazily created MediaItem2 that holds a weak reference to a BaseCallback.Callback2. The
 * nested Callback2 creates that instance on first request, checking the static field KEY_TAG
 * before and after taking a lock, and stores it through CHARSET_NAME. INSTANCE() reads KEY_TAG
 * back and returns null until that first creation.
 */
package app.wallpaper.setter.task;

import java.lang.ref.WeakReference;

import app.wallpaper.setter.BaseCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MediaItem2 {
    public static MediaItem2 KEY_TAG;
    /**
     * Because the reference is weak, the listener can be garbage-collected, and get() may then
     * return null even though a callback was set.
     */
    public WeakReference<BaseCallback.Callback2> instance;

    public MediaItem2() {

    }

    public final WeakReference<BaseCallback.Callback2> KEY_TAG() {
        return instance;
    }

    public static final class Callback2 {
        public Callback2(){

        }

        // Creates the shared instance on first use, checking again under the lock
        public final MediaItem2 INSTANCE() {
            MediaItem2 mediaItem2 = MediaItem2.INSTANCE();
            if (mediaItem2 == null) {
                // The lock is on this Callback2 object, so creation is serialized only among
                // callers that share it, such as those going through MediaItem2.initialized.
                synchronized (this) {
                    mediaItem2 = MediaItem2.INSTANCE();
                    if (mediaItem2 == null) {
                        mediaItem2 = new MediaItem2(null);
                        Callback2 initialized = MediaItem2.initialized;
                        MediaItem2.CHARSET_NAME(mediaItem2);
                    }
                }
            }
            return mediaItem2;
        }

        public Callback2(DefaultConstructorMarker constructorDefaultsMarker) {
            this();
        }
    }

    /**
     * The marker argument is ignored, and callers pass null.
     */
    public MediaItem2(DefaultConstructorMarker constructorDefaultsMarker){
        this();
    }

    public static final MediaItem2 INSTANCE() {
        return KEY_TAG;
    }

    public static final void CHARSET_NAME(MediaItem2 mediaItem2) {
        KEY_TAG = mediaItem2;
    }

    /**
     * This is the shared entry point: MediaItem2.initialized.INSTANCE() returns the single
     * instance.
     */
    public static final Callback2 initialized = new Callback2(null);

    public static final class Holder {}
}
