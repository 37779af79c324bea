package app.feature.core.ui;

import android.content.Context;

import com.nornevio.llmbzly.R;

// Whether the app's notice must be shown before a page goes on: a remote switch; the remote config
// can't be fetched here, so its default (res/values/weltera.xml) holds.
public final class StartupCheck {
    public static final StartupCheck INSTANCE = new StartupCheck();

    private StartupCheck() {
    }

    public final boolean isRequired(Context context) {
        return context.getResources().getBoolean(R.bool.weltera_startup_notice);
    }
}
