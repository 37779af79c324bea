/*
 * Reports whether the app holds a given app-ops permission. It looks up the app's own uid and
 * package name, then asks the AppOpsManager got from a system service for that op's mode. The
 * check lives on a static Companion instance, so callers use UsageStatusHelper.Companion rather
 * than creating the outer class.
 */
package org.lorvaria.ssplib.webtrack.until;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import app.adapter.list.bind.StringDecoder;

public final class UsageStatusHelper {
    public static final Companion Companion = new Companion();
    /**
     * Nothing in this class assigns DEBUG, so it stays false unless code elsewhere sets it.
     */
    public boolean DEBUG;

    public final boolean getDEBUG() {
        return this.DEBUG;
    }

    public static final class Companion {
        public Companion() {
        }

        public final boolean isEnableUsageAccess(Context context) {
            boolean enabled = false;
            // Below API 21 the answer is false without any query.
            if (Build.VERSION.SDK_INT < 21) {
                return false;
            }
            // A missing package, a null service or any exception all give false, so the result is
            // true only when the op's mode is the allowed one.
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                Object systemService = context.getSystemService(StringDecoder.decode(""));
                if (systemService != null) {
                    AppOpsManager appOpsManager = (AppOpsManager) systemService;
                    String op = StringDecoder.decode("");
                    // 0 is AppOpsManager.MODE_ALLOWED
                    if (appOpsManager.checkOpNoThrow(op, applicationInfo.uid, applicationInfo.packageName) == 0) {
                        enabled = true;
                    }
                    return enabled;
                }
                return false;
            } catch (Exception e) {
                return false;
            }
        }
    }
}
