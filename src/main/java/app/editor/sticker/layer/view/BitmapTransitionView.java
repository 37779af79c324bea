package app.editor.sticker.layer.view;

import java.util.concurrent.atomic.AtomicLong;

// The keys that the editor caches its layers' pictures under: a new one on each call.
public final class BitmapTransitionView {
    private static final AtomicLong LAST = new AtomicLong(System.currentTimeMillis());

    private BitmapTransitionView() {
    }

    public static long filterListener() {
        return LAST.incrementAndGet();
    }
}
