package app.adapter.list.bind.rating.store;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

// The app store that rates this app: the store app named by the dialog if it is installed,
// else the first app that opens this app's market page.
public final class StoreHelper {
    public static final StoreHelper INSTANCE = new StoreHelper();

    private StoreHelper() {
    }

    private static Intent marketIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    // Whether the store app of this package name is installed.
    public final Boolean URL_FORMAT(Context context, String storePackage) {
        try {
            context.getPackageManager().getPackageInfo(storePackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // The package of the first store that opens the market page, or "" when none does.
    public final String getStore(Context context) {
        ResolveInfo info = context.getPackageManager().resolveActivity(marketIntent(context), 0);
        return info == null || info.activityInfo == null ? "" : info.activityInfo.packageName;
    }

    public final void openStore(Context context, String storePackage) {
        Intent intent = marketIntent(context).setPackage(storePackage);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no such store any more
        }
    }
}
