package weltera;

import android.content.Context;

// A page that may take the back key first: true when it did.
public interface BackInterceptor {
    boolean interceptBack();

    // The app's version code (the camera host's opening event names it).
    static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
