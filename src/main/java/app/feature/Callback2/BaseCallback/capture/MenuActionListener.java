package app.feature.Callback2.BaseCallback.capture;

import app.feature.Callback2.RendererBean.support.ApiException;
import app.feature.Callback2.RendererBean.support.BaseCallback;

/**
 * A capture dialog's settings: the source it opens (its request code: 10010 the camera, 10020 the
 * gallery), its message and title, whether it can be cancelled or closed, its callbacks.
 */
public final class MenuActionListener {
    public final int layoutRes;
    public final boolean showTitle;
    public final boolean cancelable;
    public final boolean showCloseButton;
    public final String message;
    public final BaseCallback callback;
    public final ApiException onError;
    public final int count;

    public MenuActionListener(Builder builder) {
        layoutRes = builder.layoutRes;
        showTitle = builder.showTitle;
        cancelable = builder.cancelable;
        showCloseButton = builder.showCloseButton;
        message = builder.message;
        callback = builder.callback;
        onError = builder.onError;
        count = builder.count;
    }

    public static final class Builder {
        public int layoutRes;
        public boolean showTitle;
        public boolean cancelable;
        public boolean showCloseButton;
        public String message;
        public BaseCallback callback;
        public ApiException onError;
        public int count;

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setShowCloseButton(boolean showCloseButton) {
            this.showCloseButton = showCloseButton;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCallback(BaseCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setOnError(ApiException onError) {
            this.onError = onError;
            return this;
        }

        // How many pictures the source may give.
        public Builder fetchGroupedPairs(int count) {
            this.count = count;
            return this;
        }

        public MenuActionListener build() {
            return new MenuActionListener(this);
        }
    }
}
