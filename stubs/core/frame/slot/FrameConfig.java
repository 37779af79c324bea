package core.frame.slot;

import android.content.Context;

import app.AppContextHolder;

// Stand-in for the app frame SDK's settings (the SDK is not served).
public final class FrameConfig {
    private FrameConfig() {
    }

    public static final class RendererBean {
        // the application context, as the frame's settings are given it
        public static final Context app = AppContextHolder.getContext();

        public boolean enabled;
        public Context appContext;

        public void setEnabled(boolean on) {
            enabled = on;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setAppContext(Context context) {
            appContext = context;
        }
    }
}
