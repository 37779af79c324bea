package app.common.list.picker.config;

import app.common.list.RendererBean.gallery.GalleryStateManager;
import app.common.list.RendererBean.gallery.GalleryStyle;
import app.common.list.RendererBean.gallery.ImageEngine;

// What the gallery picker is asked for: one or more pictures, and how it looks and loads.
public final class PickerConfig {
    public final boolean multiSelect;
    public final boolean preload;
    public final boolean showCamera;
    public final int pageSize;
    public final ImageEngine imageEngine;
    public final GalleryStyle style;
    public final GalleryStateManager stateManager;

    public PickerConfig(Builder builder) {
        multiSelect = builder.multiSelect;
        preload = builder.preload;
        showCamera = builder.showCamera;
        pageSize = builder.pageSize;
        imageEngine = builder.imageEngine;
        style = builder.style;
        stateManager = builder.stateManager;
    }

    public static final class Builder {
        public boolean multiSelect;
        public boolean preload;
        public boolean showCamera;
        public int pageSize;
        public ImageEngine imageEngine;
        public GalleryStyle style;
        public GalleryStateManager stateManager;

        public final void setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
        }

        public final void setPreload(boolean preload) {
            this.preload = preload;
        }

        public final void setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
        }

        public final void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public final void setImageEngine(ImageEngine imageEngine) {
            this.imageEngine = imageEngine;
        }

        public final void setStyle(GalleryStyle style) {
            this.style = style;
        }

        public final void setStateManager(GalleryStateManager stateManager) {
            this.stateManager = stateManager;
        }

        public final PickerConfig build() {
            return new PickerConfig(this);
        }
    }
}
