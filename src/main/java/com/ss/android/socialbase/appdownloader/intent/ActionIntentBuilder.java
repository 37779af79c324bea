/*
 * Builds an Intent for an action whose name is taken from decoded strings. It carries the package
 * name, a fixed string extra and a true flag. Every extra key and the action name are decoded with
 * one shared key, keyC.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.downloader.setting.ConfigManager;

import app.adapter.list.bind.StringDecoder;

/**
 * 基于Action的构建器
 */
public class ActionIntentBuilder extends IntentBuilder {

    public ActionIntentBuilder(Context context, ConfigManager info, String packageName) {
        super(context, info, packageName);
    }

    @Override
    public Intent buildIntent() {

        // keyC is resolved first because each decode call below uses it as its key.
        String keyC = StringDecoder.resolve(StringDecoder.jpegQuality(""));
        String idKey = StringDecoder.decode(StringDecoder.resolve(StringDecoder.jpegQuality("")), keyC);
        String articleKey = StringDecoder.decode(StringDecoder.resolve(StringDecoder.jpegQuality("")), keyC);
        String newTaskKey = StringDecoder.decode(StringDecoder.resolve(StringDecoder.jpegQuality("")), keyC);
        String intentKey = StringDecoder.decode(StringDecoder.resolve(StringDecoder.jpegQuality("")), keyC);

        Intent intent = new Intent();
        intent.putExtra(idKey, packageName);
        intent.putExtra(articleKey, StringDecoder.jpegQuality(""));
        intent.putExtra(newTaskKey, true);
        intent.setAction(intentKey);
        // NEW_TASK lets the activity start from a non-Activity context. CLEAR_TASK, which only
        // takes effect alongside NEW_TASK, clears the target's existing task first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
}
