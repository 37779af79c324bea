package app.StringUtils.RendererBean.Toaster;

import android.content.Context;
import android.opengl.GLSurfaceView;

// The GL view of the picture transitions.
public class AdsCoreKt extends GLSurfaceView {
    public AdsCoreKt(Context context) {
        super(context);
    }

    // The bits of the EGL configuration: red, green, blue, alpha, depth and stencil.
    public final void configure(int red, int green, int blue, int alpha, int depth, int stencil) {
        setEGLConfigChooser(red, green, blue, alpha, depth, stencil);
    }
}
