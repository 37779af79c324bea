package app.editor.sticker.core.util.layer.log;

import android.util.Log;

// Reports a layer that the layer editor expected and did not find.
public final class LayerErrorReporter {
    public static final LayerErrorReporter INSTANCE = new LayerErrorReporter();

    public void reportMissingLayer() {
        Log.w("LayerErrorReporter", "no watermark layer");
    }
}
