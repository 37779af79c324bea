package app.feature.common.task.config;

import app.base.common.data.params.TaskParams;
import app.ui.common.dialog.config.PopupConfig;
import weltera.Handle;
import weltera.TaskPopupCallback;

// The settings of a task pop-up, made with its Builder; the pop-up host (weltera.SettingsActivity) shows what it builds.
public final class MenuActionListener {

    public static final class Builder {
        public long timeout;
        public TaskParams params;
        public boolean cancelable;
        public boolean canceledOnTouchOutside;
        public boolean showTitle;
        public boolean fullScreen;
        public int widthRatio;
        public int heightRatio;
        public boolean highlight;
        public String message;
        public String title;
        public TaskPopupCallback callback;
        public Handle listener;
        public int priority;
        public boolean autoDismiss;

        public final void setTimeout(long timeout) {
            this.timeout = timeout;
        }

        public final void setParams(TaskParams params) {
            this.params = params;
        }

        public final void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public final void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
        }

        public final void setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
        }

        public final void setSize(boolean fullScreen, int widthRatio, int heightRatio) {
            this.fullScreen = fullScreen;
            this.widthRatio = widthRatio;
            this.heightRatio = heightRatio;
        }

        public final void setMessage(boolean highlight, String message) {
            this.highlight = highlight;
            this.message = message;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setCallback(TaskPopupCallback callback) {
            this.callback = callback;
        }

        public final void setListener(Handle listener) {
            this.listener = listener;
        }

        public final void setPriority(int priority) {
            this.priority = priority;
        }

        public final void setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
        }

        // The pop-up that the host shows: its title (shown when asked for), cancel rules, a close button when it can
        // be cancelled, and its priority as its type.
        public final PopupConfig build() {
            PopupConfig.Builder popup = new PopupConfig.Builder();
            popup.setPlacement(showTitle ? title : null);
            popup.setCancelable(cancelable);
            popup.setCanceledOnTouchOutside(canceledOnTouchOutside);
            popup.setShowClose(cancelable);
            popup.setType(priority);
            return popup.build();
        }
    }
}
