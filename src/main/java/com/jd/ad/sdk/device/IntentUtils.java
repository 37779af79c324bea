/*
 * Builds Intents that open another app's page or the host app's settings, and checks each one with
 * the package manager before handing it back. createIntentForPackage is the hub. It first tries an
 * explicit-component Intent (createDirectIntent), then an action Intent carrying the value as an
 * extra (createActionIntent), each only when BootInfo allows it. Otherwise it falls back to a URI
 * Intent pinned to one concrete handler. Every candidate is vetted through countActivities, and
 * null means nothing could handle it. All lookups go through AppContext.getApplication(), so that
 * application must be set before any method here runs.
 */
package com.jd.ad.sdk.device;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import app.adapter.list.bind.StringDecoder;

/**
 * 意图（Intent）生成工具
 */
public final class IntentUtils {
    public static final String TAG = StringDecoder.jpegQuality("");
    public static final String TARGET_PACKAGE = StringDecoder.jpegQuality("");

    /**
     * 创建应用自身的 Intent
     * @return Intent 对象
     */
    public static Intent createSelfIntent() {
        // Passes the host's own package name as the value appended to the URI, with no preference
        // for TARGET_PACKAGE.
        return createIntentForPackage(AppContext.getApplication().getPackageName(),false);
    }

    /**
     * 创建应用的设置页跳转 Intent
     * @return Intent 对象
     */
    public static Intent createPackageSettingsIntent() {
        Intent packageSettingsIntent = new Intent();
        // The URI is a prefix from StringDecoder followed by the host package name.
        Uri uri = Uri.parse(StringDecoder.jpegQuality("") + AppContext.getApplication().getPackageName());
        packageSettingsIntent.setData(uri);

        // 检查是否有Activity能够处理这个Intent
        int size = countActivities(packageSettingsIntent);
        // Returning null, not an unresolvable Intent, lets launchSettingsUri test the result
        // before starting anything.
        if (size > 0) {
            return packageSettingsIntent;
        } else {
            return null;
        }
    }

    /**
     * 创建直接跳转 Intent
     * @param packageName 包名
     * @return Intent 对象
     */
    public static Intent createDirectIntent(String packageName) {
        Intent direct = new Intent();
        // Explicit component, so countActivities finds a handler only when that component is
        // installed.
        direct.setClassName(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
        direct.setData(Uri.parse(StringDecoder.jpegQuality("") + packageName));
        // NEW_TASK is required when an Intent is started from a non-Activity context such as the
        // application.
        direct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 检查是否有Activity能够处理这个Intent
        int size = countActivities(direct);
        if (size > 0) {
            return direct;
        } else {
            return null;
        }
    }

    /**
     * 启动指定URI的设置页面
     * @param targetUri 目标URI（包名或设置页标识）
     * @return 是否成功发起跳转
     */
    public static boolean launchSettingsUri(String targetUri) {
        // 创建并检查跳转Intent
        Intent settingsIntent = createPackageSettingsIntent();
        // The Intent from createPackageSettingsIntent serves as a resolvability check on the
        // host's own settings URI; its data is replaced just below.
        if (settingsIntent == null) {
            return false;
        }

        // 构建完整URI并添加跳转标识
        settingsIntent.setData(Uri.parse(StringDecoder.jpegQuality("") + targetUri));
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 发起跳转
        Application application = AppContext.getApplication();
        application.startActivity(settingsIntent);

        // True means startActivity returned; an ActivityNotFoundException from it would reach the
        // caller instead.
        return true;
    }

    /**
     * 判断应用是否为系统应用
     * @param packageName 包名
     * @return 是否为系统应用
     */
    public static boolean isSystemApp(String packageName) {
        // 检查包名是否为空
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            // Flags 0 is enough because only ApplicationInfo.flags is read.
            Application app = AppContext.getApplication();
            // 使用与 getPackageInfo 类似的方法来获取包信息，不传递任何flags
            ApplicationInfo appInfo = app.getPackageManager().getApplicationInfo(packageName, 0);

            // 检查flags，如果包含FLAG_SYSTEM，则为系统应用
            return appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as not a system app.
            return false;
        }
    }

    /**
     * 创建应用自身的 Intent
     * @param preferTargetPackage 是否优先使用指定包名的应用
     * @return Intent 对象
     */
    public static Intent createLaunchIntent(boolean preferTargetPackage) {
        // Same as createSelfIntent, except the caller can prefer TARGET_PACKAGE when no system app
        // handles the URI.
        return createIntentForPackage(AppContext.getApplication().getPackageName(), preferTargetPackage);
    }

    /**
     * 创建针对特定包的 Intent，并选择处理它的应用
     * @param url 拼接到跳转URI中的值
     * @return Intent 对象
     */
    public static Intent createIntentForPackage(String url) {
        return createIntentForPackage(url,false);
    }

    /**
     * 创建针对特定包的 Intent，并选择处理它的应用
     * @param url 拼接到跳转URI中的值
     * @param preferTargetPackage 是否优先使用指定包名的应用
     * @return Intent 对象
     */
    public static Intent createIntentForPackage(String url, boolean preferTargetPackage) {
        // Shared by both early attempts; a non-null result from either is returned at once, so the
        // URI fallback runs only when both are disabled or unresolvable.
        Intent directIntent = null;

        // 先走直接跳转逻辑
        if (BootInfo.supportsDirectIntent()) {
            directIntent = createDirectIntent(url);
            if (directIntent != null) {
                return directIntent;
            }
        }

        // 再走跳转逻辑
        if (BootInfo.supportsActionIntent()) {
            directIntent = createActionIntent(url);
            if (directIntent != null) {
                return directIntent;
            }
        }

        // Fallback Intent: a prefix from StringDecoder plus url, with an action string also from
        // StringDecoder.
        Uri uri = Uri.parse(StringDecoder.jpegQuality("")+url);
        Intent intent = new Intent(StringDecoder.jpegQuality(""), uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 查询有哪些 app 能处理该 intent
        List<ResolveInfo> list = AppContext.getApplication()
                .getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        // 检查是否找到了合适的应用
        if (list == null || list.size() == 0) {
            Log.e(TAG, StringDecoder.jpegQuality(""));
            // Null tells callers that no installed app can handle the link.
            return null;
        }

        // 临时存储找到的指定包名的Intent
        Intent targetPackageIntent = null;

        // 遍历找到的应用
        for (ResolveInfo resolveInfo : list) {
            String packageName = resolveInfo.activityInfo.packageName;

            // 如果找到了指定包名的应用
            if (TARGET_PACKAGE.equals(packageName)) {
                // Recorded but not returned, so a system app later in the list still wins;
                // targetPackageIntent is the same object as intent, so a later setPackage
                // overwrites this choice.
                intent.setPackage(TARGET_PACKAGE);
                targetPackageIntent = intent;
            }
            // 否则检查是否为系统应用
            else if (isSystemApp(packageName)) {
                // The first system app in resolver order is taken immediately.
                intent.setPackage(packageName);
                return intent;
            }
        }

        // 没有系统应用时，若偏好且找到了指定包名的应用则使用它
        if (preferTargetPackage && targetPackageIntent != null) {
            return targetPackageIntent;
        }

        // 否则使用第一个可处理的应用
        intent.setPackage(list.get(0).activityInfo.packageName);
        return intent;
    }

    /**
     * Explicit component plus an action string, with url carried as an extra; returned only when
     * countActivities finds a handler, else null.
     */
    public static Intent createActionIntent(String url){
        Intent action = new Intent();
        action.setClassName(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
        action.setAction(StringDecoder.jpegQuality(""));
        action.putExtra(StringDecoder.jpegQuality(""), url);
        action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 检查是否有Activity能够处理这个Intent
        int size = countActivities(action);
        if (size > 0) {
            return action;
        } else {
            return null;
        }
    }

    /**
     * 检查有多少个Activity能够处理给定的 Intent
     * @param intent 要检查的 Intent
     * @return 能处理该 Intent 的 Activity 数量
     */
    public static int countActivities(Intent intent) {
        // MATCH_DEFAULT_ONLY limits results to activities in the DEFAULT category, which is what
        // startActivity resolves for implicit Intents.
        List<ResolveInfo> resolveInfos = AppContext.getApplication()
                .getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfos.size();
    }
}
