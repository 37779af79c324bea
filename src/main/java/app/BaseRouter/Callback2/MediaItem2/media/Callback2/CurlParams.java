package app.BaseRouter.Callback2.MediaItem2.media.Callback2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

// How fetched bytes are decoded when the fetch names a pixel format for them.
public final class CurlParams {
    public final Bitmap.Config config;

    public CurlParams(Bitmap.Config config) {
        this.config = config;
    }

    public final Boolean isReady() {
        return config != null;
    }

    public final Bitmap decode(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
