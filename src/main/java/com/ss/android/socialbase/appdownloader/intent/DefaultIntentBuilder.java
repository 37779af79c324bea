/*
 * Builds an Intent for a fixed action that carries the package name and a true boolean extra. It
 * starts in a fresh task and stays out of history.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.downloader.setting.ConfigManager;

import app.adapter.list.bind.StringDecoder;

/**
 * 默认的构建器
 */
public class DefaultIntentBuilder extends IntentBuilder {

    public DefaultIntentBuilder(Context context, ConfigManager info, String packageName) {
        super(context, info, packageName);
    }

    /**
     * 构建Intent,并传递必要的参数信息过去
     */
    @Override
    public Intent buildIntent() {
        Intent intent = new Intent(StringDecoder.jpegQuality(""));
        intent.putExtra(StringDecoder.jpegQuality(""), packageName);
        intent.putExtra(StringDecoder.jpegQuality(""), true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // NO_HISTORY removes the started activity from the back stack once the user leaves it, so
        // back navigation never returns to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return intent;
    }
}
