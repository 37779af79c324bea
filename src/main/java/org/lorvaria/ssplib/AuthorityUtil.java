/*
 * Holds one shared instance whose check reports whether the app may request installing packages
 * from unknown sources.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.os.Build;

import app.adapter.list.bind.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

/**
 * 权限校验
 */
public final class AuthorityUtil {

    public static final AuthorityUtil INSTANCE = new AuthorityUtil();


    /**
     * 判断是否有安装未知应用的权限
     */
    public final boolean getUnKnownSourceApkStatus(Context context) {

        Intrinsics.checkNotNullParameter(context, StringDecoder.jpegQuality(""));
        // From API level 26 the package manager decides; on older levels the check returns true
        // without asking.
        if (Build.VERSION.SDK_INT >= 26) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }


}
