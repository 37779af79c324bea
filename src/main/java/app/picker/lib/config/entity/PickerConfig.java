package app.picker.lib.config.entity;

import android.app.Activity;
import android.content.Context;

import java.util.List;

// What the image picker offers and whom it tells: how many pictures may be picked, whether GIFs
// show, which files it lists, how long the listing may take, and the listeners for the picks
// and for errors.
public final class PickerConfig {
    public final long timeoutMillis;
    public final OnResultListener listener;
    public final boolean cancelable;
    public final boolean multiSelect;
    public final boolean showGif;
    public final boolean crop;
    public final int cropX;
    public final int cropY;
    public final String saveDir;
    public final Filter filter;
    public final OnErrorListener onError;
    public final int maxCount;
    public final boolean showPreview;

    private PickerConfig(Builder builder) {
        timeoutMillis = builder.timeoutMillis;
        listener = builder.listener;
        cancelable = builder.cancelable;
        multiSelect = builder.multiSelect;
        showGif = builder.showGif;
        crop = builder.crop;
        cropX = builder.cropX;
        cropY = builder.cropY;
        saveDir = builder.saveDir;
        filter = builder.filter;
        onError = builder.onError;
        maxCount = builder.maxCount;
        showPreview = builder.showPreview;
    }

    public interface OnResultListener {
        void onResult(Activity activity, List<String> paths);
    }

    public interface Filter {
        boolean accept(String path, String mimeType);
    }

    public interface OnErrorListener {
        void onError(Context context, Throwable error);
    }

    public static final class Builder {
        long timeoutMillis = 30000;
        OnResultListener listener;
        boolean cancelable = true;
        boolean multiSelect;
        boolean showGif = true;
        boolean crop;
        int cropX;
        int cropY;
        String saveDir;
        Filter filter;
        OnErrorListener onError;
        int maxCount = 1;
        boolean showPreview;

        public void setTimeoutMillis(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
        }

        public void setListener(OnResultListener listener) {
            this.listener = listener;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
        }

        public void setShowGif(boolean showGif) {
            this.showGif = showGif;
        }

        public void setCrop(boolean crop, int x, int y) {
            this.crop = crop;
            this.cropX = x;
            this.cropY = y;
        }

        public void setSaveDir(String saveDir) {
            this.saveDir = saveDir;
        }

        public void setFilter(Filter filter) {
            this.filter = filter;
        }

        public void setOnError(OnErrorListener onError) {
            this.onError = onError;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public void setShowPreview(boolean showPreview) {
            this.showPreview = showPreview;
        }

        public PickerConfig build() {
            return new PickerConfig(this);
        }
    }
}
