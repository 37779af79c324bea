package app.picker.base.config.select;

import java.io.File;

import app.picker.base.impl.engine.CompressFileEngine;
import app.picker.base.impl.engine.ImageLoaderEngine;

// The settings a screen gives the image picker, built into the picker's own config: how many
// pictures, single or several, crop and its ratio, the largest file (in KB) it lists, and the
// listener that gets the picked paths.
public final class PickerConfig {

    public static final class Builder {
        public final app.picker.lib.config.entity.PickerConfig.Builder config = new app.picker.lib.config.entity.PickerConfig.Builder();
        public boolean showCamera;
        public boolean cropEnabled;
        public boolean autoFinish;
        public String hint;
        public String from;
        public ImageLoaderEngine imageEngine;
        public CompressFileEngine compressEngine;

        public void setMaxFileSize(long maxKb) {
            config.setFilter((path, mimeType) -> new File(path).length() <= maxKb * 1024L);
        }

        public void setResultListener(OnPickResultListener listener) {
            config.setListener((activity, paths) -> listener.onPickResult(activity, paths, 0, true));
        }

        public void setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
        }

        public void setSingleSelect(boolean single) {
            config.setMultiSelect(!single);
        }

        public void setCropEnabled(boolean enabled) {
            cropEnabled = enabled;
        }

        public void setCropRatio(boolean free, int x, int y) {
            config.setCrop(cropEnabled, free ? 0 : x, free ? 0 : y);
        }

        public void setHint(boolean show, String hint) {
            this.hint = show ? hint : null;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setImageEngine(ImageLoaderEngine engine) {
            imageEngine = engine;
        }

        public void setCompressEngine(CompressFileEngine engine) {
            compressEngine = engine;
        }

        public void setMaxCount(int count) {
            config.setMaxCount(count);
        }

        public void setAutoFinish(boolean autoFinish) {
            this.autoFinish = autoFinish;
        }

        public app.picker.lib.config.entity.PickerConfig build() {
            return config.build();
        }
    }
}
