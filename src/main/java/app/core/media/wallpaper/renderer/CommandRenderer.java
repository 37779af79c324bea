/*
 * Adds an Intent-and-flag command callback to the wallpaper renderer callbacks.
 * DefaultCommandRenderer gives empty bodies to the lifecycle callbacks, leaving onSurfaceCreated
 * and onCommandReceived for subclasses to implement.
 */
package app.core.media.wallpaper.renderer;

import android.content.Intent;
import android.view.SurfaceHolder;

public interface CommandRenderer extends WallpaperRenderer {
    void onCommandReceived(Intent intent, boolean flag);

    abstract class DefaultCommandRenderer implements CommandRenderer {

        @Override
        public void onDestroy() {
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
        }

        @Override
        public void onSurfaceRedrawNeeded(SurfaceHolder surfaceHolder) {
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        }
    }
}
