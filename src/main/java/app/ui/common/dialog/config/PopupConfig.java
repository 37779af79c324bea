package app.ui.common.dialog.config;

import app.ui.common.home.popup.PopupClickHandler;
import app.ui.common.home.popup.PopupDismissHandler;
import app.ui.common.home.popup.PopupImageLoader;
import app.ui.common.home.popup.PopupSource;

// What a pop-up shows and how it behaves; made with its Builder.
public final class PopupConfig {
    private final Builder builder;

    private PopupConfig(Builder builder) {
        this.builder = builder;
    }

    public final boolean getCancelable() {
        return builder.cancelable;
    }

    public final boolean getCanceledOnTouchOutside() {
        return builder.canceledOnTouchOutside;
    }

    public final PopupSource getSource() {
        return builder.source;
    }

    public final String getPlacement() {
        return builder.placement;
    }

    public final boolean getShowClose() {
        return builder.showClose;
    }

    public final PopupClickHandler getOnClickHandler() {
        return builder.onClickHandler;
    }

    public final PopupDismissHandler getOnDismissHandler() {
        return builder.onDismissHandler;
    }

    public final PopupImageLoader getImageLoader() {
        return builder.imageLoader;
    }

    public final int getType() {
        return builder.type;
    }

    public static final class Builder {
        private boolean cancelable;
        private boolean canceledOnTouchOutside;
        private PopupSource source;
        private String placement;
        private boolean showClose;
        private PopupClickHandler onClickHandler = new PopupClickHandler();
        private PopupDismissHandler onDismissHandler = new PopupDismissHandler();
        private PopupImageLoader imageLoader = new PopupImageLoader();
        private int type;

        public final void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public final void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
        }

        public final void setSource(PopupSource source) {
            this.source = source;
        }

        public final void setPlacement(String placement) {
            this.placement = placement;
        }

        public final void setShowClose(boolean showClose) {
            this.showClose = showClose;
        }

        public final void setOnClickHandler(PopupClickHandler onClickHandler) {
            this.onClickHandler = onClickHandler;
        }

        public final void setOnDismissHandler(PopupDismissHandler onDismissHandler) {
            this.onDismissHandler = onDismissHandler;
        }

        public final void setImageLoader(PopupImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public final void setType(int type) {
            this.type = type;
        }

        public final PopupConfig build() {
            return new PopupConfig(this);
        }
    }
}
