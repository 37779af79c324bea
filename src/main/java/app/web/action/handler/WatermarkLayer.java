/*
 * Process-wide registry holding one Toaster, one RendererBean, one BaseCallback and one
 * ResourceIds. All four fields are static, so the getters and setters on INSTANCE and direct field
 * access share the same slots. Each setter replaces the previous value, and readers see whatever
 * was set last.
 */
package app.web.action.handler;

/**
 * Holds the callbacks shared by the action handlers.
 */
public final class WatermarkLayer {
    /**
     * Each field is null until its setter runs, so any getter can return null before registration.
     */
    public static Toaster toaster;
    public static RendererBean rendererBean;
    public static BaseCallback baseCallback;
    public static final WatermarkLayer INSTANCE = new WatermarkLayer();
    public static ResourceIds resourceIds;

    public final Toaster getToaster() {
        return toaster;
    }

    public final void setRendererBean(RendererBean rendererBean) {
        WatermarkLayer.rendererBean = rendererBean;
    }

    public final void setToaster(Toaster toaster) {
        WatermarkLayer.toaster = toaster;
    }

    public final BaseCallback getBaseCallback() {
        return baseCallback;
    }

    public final ResourceIds getResourceIds() {
        return resourceIds;
    }

    public final RendererBean getRendererBean() {
        return rendererBean;
    }

    public final void setBaseCallback(BaseCallback baseCallback) {
        WatermarkLayer.baseCallback = baseCallback;
    }

    public final void setResourceIds(ResourceIds resourceIds) {
        WatermarkLayer.resourceIds = resourceIds;
    }
}
