package app.wallpaper.live.service.api;

import android.content.Intent;
import android.view.SurfaceHolder;

// A wallpaper renderer that also takes config-change intents.
public interface Callback2 extends EngineCallback {
    void handleConfigChange(Intent intent, boolean sendResult);

    // Does nothing for each callback; renderers override what they use.
    abstract class Adapter implements Callback2 {
        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
        }

        @Override
        public void handleConfigChange(Intent intent, boolean sendResult) {
        }
    }
}
