/*
 * Builds an Intent whose data URI is a decoded prefix followed by a query made of three pairs. Two
 * are decoded key/value pairs and the third is the package name under a decoded key. buildIntent
 * returns null when either pair string is empty or does not split into exactly two parts.
 * joinParams URL-encodes the values and joins the entries into one string.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.setting.ConfigManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import app.adapter.list.bind.StringDecoder;

/**
 * 基于URI的构建器
 */
public class UriIntentBuilder extends IntentBuilder {

    public UriIntentBuilder(Context context, ConfigManager info, String packageName) {
        super(context, info, packageName);
    }

    /**
     * A null map gives an empty string. Pair order follows map iteration, which a HashMap does not
     * fix. Values are encoded but keys are appended as they are. If the result ends with the
     * separator fragment, one character is cut off.
     */
    public static String joinParams(Map<String, String> params) {
        if (params == null)
            return "";
        StringBuffer buffer = new StringBuffer();
        for (Map.Entry<String, String> kv : params.entrySet()) {
            buffer.append(kv.getKey())
                    .append(StringDecoder.jpegQuality(""))
                    .append(URLEncoder.encode(kv.getValue()))
                    .append(StringDecoder.jpegQuality(""));
        }
        String result = buffer.toString();
        if (result.endsWith(StringDecoder.jpegQuality("")))
            result = result.substring(0, result.length() - 1);
        return result;
    }

    @Override
    public Intent buildIntent() {
        String keyC = StringDecoder.resolve(StringDecoder.jpegQuality(""));
        String ka = StringDecoder.decode(StringDecoder.resolve(StringDecoder.jpegQuality("")), keyC);
        if (TextUtils.isEmpty(ka))
            return null;

        // The decoded pair is split at a decoded separator. Anything other than exactly two
        // pieces, such as a missing or repeated separator, makes the method return null.
        String[] ka_ = ka.split(StringDecoder.jpegQuality(""));
        if (ka_.length != 2)
            return null;

        String kb = StringDecoder.decode(StringDecoder.resolve(StringDecoder.jpegQuality("")), keyC);
        if (TextUtils.isEmpty(kb))
            return null;

        String[] kb_ = kb.split(StringDecoder.jpegQuality(""));
        if (kb_.length != 2)
            return null;

        String keyId = StringDecoder.decode(StringDecoder.resolve(StringDecoder.jpegQuality("")), keyC);
        String schemaKey = StringDecoder.decode(StringDecoder.resolve(StringDecoder.jpegQuality("")), keyC);
        String actionKey = StringDecoder.decode(StringDecoder.resolve(StringDecoder.jpegQuality("")), keyC);

        // Keys are not checked for collisions, so a later put replaces an earlier value under the
        // same key.
        Map<String, String> args = new HashMap<>();
        args.put(ka_[0], ka_[1]);
        args.put(kb_[0], kb_[1]);
        args.put(keyId, packageName);

        Intent intent = new Intent();
        intent.setAction(actionKey);
        intent.setData(Uri.parse(schemaKey + joinParams(args)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
}
