package app.feature.core.wallpaper.live.render;

import android.graphics.Color;
import android.view.SurfaceHolder;

// Stand-in for the live wallpaper's home-screen renderer: a plain colour of its own.
public class ApiException extends MenuActionListener {
    public ApiException(SurfaceHolder holder) {
        super(holder);
    }

    @Override
    protected int color() {
        return Color.rgb(0x30, 0x60, 0x90);
    }
}
