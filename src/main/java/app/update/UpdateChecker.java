package app.update;

import android.content.Context;

import com.tencent.bugly.beta.Beta;

// Asks the update service (Bugly's upgrade module, started with Bugly) for a newer version, and tells the user.
public final class UpdateChecker {
    private UpdateChecker() {
    }

    public static void checkUpdate(Context context) {
        Beta.checkUpgrade(true, false);
    }
}
