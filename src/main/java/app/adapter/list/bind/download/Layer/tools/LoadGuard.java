package app.adapter.list.bind.download.Layer.tools;

import android.content.Context;

// Keeps a watermark download from starting without a network connection.
public final class LoadGuard {
    public static final Companion Companion = new Companion();
    public static final LoadGuard INSTANCE = new LoadGuard();

    public boolean load(Context context, String source) {
        return new app.adapter.list.bind.check.BaseCallback().isAvailable(context);
    }

    public static final class Companion {
        public LoadGuard getInstance() {
            return INSTANCE;
        }
    }
}
