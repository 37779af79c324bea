/*
 * Factory returning a new BaseCallback typed as its base, RendererBean.
 */
package app.dialog.Callback2.Callback2.Callback2.bottom;

public final class Toaster {
    
    public static final RendererBean create() {
        return new BaseCallback();
    }

}
