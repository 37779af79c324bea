package base.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.nornevio.llmbzly.R;

// What the about page shows of the app: version, build, owner, and where its agreement pages are.
public final class AppInfoProvider {
    public static final Companion Companion = new Companion();

    private static final AppInfoProvider instance = new AppInfoProvider();

    public static final class Companion {
        public final AppInfoProvider getInstance() {
            return instance;
        }
    }

    private PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public final String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public final long getBuildNumber(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0L : info.getLongVersionCode();
    }

    public final String getCopyrightOwner(Context context) {
        return context.getString(R.string.app_name);
    }

    public final String getUserAgreementUrl(Context context) {
        return context.getString(R.string.weltera_user_agreement_url);
    }

    public final String getPrivacyPolicyUrl(Context context) {
        return context.getString(R.string.weltera_privacy_policy_url);
    }
}
