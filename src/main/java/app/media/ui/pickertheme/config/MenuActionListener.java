/*
 * Holds the picker's settings: a mutable Builder collects options through chained setters, and
 * build() wraps that same Builder in a MenuActionListener whose getters read straight through to
 * it. The listener keeps a reference to the Builder rather than a copy, so any change made to the
 * Builder after build() shows up in the listener. Two answers are worked out rather than stored:
 * single selection means maxCount equals 1, and isMediaType4 compares mediaType to 4. The
 * selectedPaths, spanCount and showSelectAll fields have no setter in Builder, so they can be set
 * only through their public fields.
 */
package app.media.ui.pickertheme.config;

import java.util.List;

import app.gallery.select.grid.model.MediaListener;

public final class MenuActionListener implements MediaListener {
    /**
     * The Builder is shared, not copied: later setter calls or field writes on it change what
     * every getter here returns.
     */
    public final Builder builder;

    /**
     * builder must be non-null; every getter dereferences it, so a null fails on the first read,
     * not here.
     */
    public MenuActionListener(Builder builder) {
        this.builder = builder;
    }

    public final boolean isShowVideo() {
        return builder.isShowVideo();
    }

    public final int getMaxCount() {
        return builder.getMaxCount();
    }

    public final boolean isShowCamera() {
        return builder.isShowCamera();
    }

    public final int getRatioX() {
        return builder.getRatioX();
    }

    public final AdConfig getAdConfig() {
        return builder.getAdConfig();
    }

    public final int getThemeColor() {
        return builder.getThemeColor();
    }

    public final StringDecoder getStringDecoder() {
        return builder.getStringDecoder();
    }

    public final List<String> getSelectedPaths() {
        return builder.getSelectedPaths();
    }

    public final boolean isShowAd() {
        return builder.isShowAd();
    }

    public final int getSpanCount() {
        return builder.getSpanCount();
    }

    public final ApiException getApiException() {
        return builder.getApiException();
    }

    /**
     * Worked out from maxCount, not a stored flag: maxCount 1 (the Builder default) gives true,
     * while 0, -1 or 9 give false.
     */
    public final boolean isSingleSelect() {
        return builder.getMaxCount() == 1;
    }

    public final boolean isShowSelectAll() {
        return builder.isShowSelectAll();
    }

    public final Lambda getLambda() {
        return builder.getLambda();
    }

    public final boolean isShowOriginal() {
        return builder.isShowOriginal();
    }

    public final int getRatioY() {
        return builder.getRatioY();
    }

    public final RendererBean getRenderer() {
        return builder.getRenderer();
    }

    public final boolean isShowGif() {
        return builder.isShowGif();
    }

    /**
     * True when no Lambda has been set; lambda starts as null, so a fresh Builder gives true until
     * setLambda is called with a non-null value.
     */
    public final boolean hasNoLambda() {
        return builder.getLambda() == null;
    }

    public final String getLabel() {
        return builder.getLabel();
    }

    /**
     * Compares the stored media type with 4; the Builder default of 1 gives false, and only
     * setMediaType(4) or writing 4 to the field makes it true.
     */
    public final boolean isMediaType4() {
        return builder.getMediaType() == 4;
    }

    public final String getTitle() {
        return builder.getTitle();
    }

    public final boolean isRatioEnabled() {
        return builder.isRatioEnabled();
    }

    public final boolean isLabelEnabled() {
        return builder.isLabelEnabled();
    }

    public final int getRequestCode() {
        return builder.getRequestCode();
    }

    public final boolean isShowPreview() {
        return builder.isShowPreview();
    }

    public final boolean isShowEdit() {
        return builder.isShowEdit();
    }

    public final int getGridSpacing() {
        return builder.getGridSpacing();
    }

    public final Toaster getToaster() {
        return builder.getToaster();
    }


    /**
     * Every field is public, so callers can bypass the setters, including the forced-off rules of
     * setShowVideo and setShowEdit and the check in setRatio.
     */
    public static final class Builder {
        public boolean ratioEnabled;
        public Lambda lambda;
        public AdConfig adConfig;
        public boolean labelEnabled;
        public Toaster toaster;
        public boolean showCamera;
        public RendererBean renderer;
        public int spanCount;
        public int gridSpacing;
        public StringDecoder stringDecoder;
        public String label;
        public boolean showSelectAll;
        public boolean showGif;
        public boolean showVideo;
        public boolean showAd;
        public ApiException apiException;
        public boolean showEdit;
        /**
         * No setter exists for this list; it stays null unless the field is assigned, and
         * getSelectedPaths hands back that same reference.
         */
        public List<String> selectedPaths;
        public boolean showOriginal;
        public boolean showPreview;
        public int mediaType;
        public int maxCount;
        public int ratioX;
        public int ratioY;
        public int themeColor;
        public String title;
        public int requestCode;

        /**
         * Sets the non-zero defaults: preview on, media type 1, single selection, -1 for both
         * ratio values, theme color and request code, and an empty title. All other fields keep
         * Java's defaults of false, 0 and null, so spanCount and gridSpacing start at 0 and
         * lambda, renderer and selectedPaths start at null.
         */
        public Builder() {
            showPreview = true;
            mediaType = 1;
            maxCount = 1;
            ratioX = -1;
            ratioY = -1;
            themeColor = -1;
            title = "";
            requestCode = -1;
        }

        public final boolean isShowAd() {
            return showAd;
        }

        /**
         * Stored without a range check: 0 or a negative count is kept as given, and only exactly 1
         * makes the listener report single selection.
         */
        public final Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public final Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public final boolean isLabelEnabled() {
            return labelEnabled;
        }

        public final Builder setStringDecoder(StringDecoder stringDecoder) {
            this.stringDecoder = stringDecoder;
            return this;
        }

        /**
         * Without this call the request code stays at the -1 set in the constructor.
         */
        public final Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public final String getLabel() {
            return label;
        }

        public final boolean isShowCamera() {
            return showCamera;
        }

        public final Builder setAdConfig(AdConfig config) {
            this.adConfig = config;
            return this;
        }

        public final AdConfig getAdConfig() {
            return adConfig;
        }

        public final Builder setShowPreview(boolean showPreview) {
            this.showPreview = showPreview;
            return this;
        }

        public final Toaster getToaster() {
            return toaster;
        }

        public final boolean isRatioEnabled() {
            return ratioEnabled;
        }

        public final int getRatioX() {
            return ratioX;
        }

        /**
         * Sets both label fields at once; the label text is stored even when enabled is false, and
         * isLabelEnabled reads only the flag.
         */
        public final Builder setLabel(boolean enabled, String label) {
            this.labelEnabled = enabled;
            this.label = label;
            return this;
        }

        public final String getTitle() {
            return title;
        }

        public final boolean isShowOriginal() {
            return showOriginal;
        }

        public final int getGridSpacing() {
            return gridSpacing;
        }

        public final Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public final boolean isShowVideo() {
            return showVideo;
        }

        public final int getMediaType() {
            return mediaType;
        }

        public final Builder setShowGif(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        public final Builder setRenderer(RendererBean renderer) {
            this.renderer = renderer;
            return this;
        }

        public final boolean isShowGif() {
            return showGif;
        }

        // Always switches the option off, whatever is passed in.
        public final Builder setShowVideo(boolean showVideo) {
            this.showVideo = false;
            return this;
        }

        public final int getMaxCount() {
            return maxCount;
        }

        /**
         * Each call returns a new listener, but all listeners built from one Builder share it and
         * so always report the same values.
         */
        public final MenuActionListener build() {
            return new MenuActionListener(this);
        }

        public final int getRatioY() {
            return ratioY;
        }

        public final Builder setShowOriginal(boolean showOriginal) {
            this.showOriginal = showOriginal;
            return this;
        }

        // Always switches the option off, whatever is passed in.
        public final Builder setShowEdit(boolean showEdit) {
            this.showEdit = false;
            return this;
        }

        public final List<String> getSelectedPaths() {
            return selectedPaths;
        }

        public final RendererBean getRenderer() {
            return renderer;
        }

        public final Builder setShowAd(boolean showAd) {
            this.showAd = showAd;
            return this;
        }

        public final boolean isShowEdit() {
            return showEdit;
        }

        public final ApiException getApiException() {
            return apiException;
        }

        public final Lambda getLambda() {
            return lambda;
        }

        public final Builder setApiException(ApiException apiException) {
            this.apiException = apiException;
            return this;
        }

        public final int getSpanCount() {
            return spanCount;
        }

        public final int getRequestCode() {
            return requestCode;
        }

        public final Builder setGridSpacing(int gridSpacing) {
            this.gridSpacing = gridSpacing;
            return this;
        }

        public final boolean isShowSelectAll() {
            return showSelectAll;
        }

        /**
         * Stored unchecked; among the listener's methods only isMediaType4 looks at this value,
         * and only 4 makes it true.
         */
        public final Builder setMediaType(int mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        // The ratio only counts as enabled when both values are positive.
        public final Builder setRatio(boolean enabled, int x, int y) {
            // Example: setRatio(true, 16, 9) enables the ratio, while setRatio(true, 0, 9) leaves
            // it disabled because x is not positive.
            this.ratioEnabled = enabled && x > 0 && y > 0;
            // Both values are stored even when the ratio ends up disabled, replacing the -1
            // defaults, so after setRatio(true, 0, 9) getRatioX returns 0 and only isRatioEnabled
            // tells whether a ratio applies.
            ratioX = x;
            ratioY = y;
            return this;
        }

        public final Builder setLambda(Lambda lambda) {
            this.lambda = lambda;
            return this;
        }

        public final Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public final boolean isShowPreview() {
            return showPreview;
        }

        public final int getThemeColor() {
            return themeColor;
        }

        public final Builder setToaster(Toaster toaster) {
            this.toaster = toaster;
            return this;
        }

        public final StringDecoder getStringDecoder() {
            return stringDecoder;
        }
    }

}
