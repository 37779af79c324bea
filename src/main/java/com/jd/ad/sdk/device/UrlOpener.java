/*
 * Opens ad links and expands a macro inside tracking URLs. openUrl and openDeepLink build an
 * Intent with a decoded action and the link as data, flagged NEW_TASK so a non-Activity Context
 * can start it. On failure openUrl falls back to openWebView with the H5 link, while openDeepLink
 * reports status code 20040 and returns false. replaceMacro swaps the decoded macro for a trace
 * built by the Codec's TouchTracker, and replaceMacros applies that to each element of an array.
 */
package com.jd.ad.sdk.device;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.activity.JadWebviewActivity;
import com.jd.ad.sdk.codec.Codec;
import com.jd.ad.sdk.database.EventReporter;
import com.jd.ad.sdk.touch.TouchTracker;

import app.adapter.list.bind.StringDecoder;

public class UrlOpener {
    /**
     * 跳转deepLink
     */
    public static void openUrl(@NonNull Context context, @NonNull String deepLink, @NonNull String linkUrl) {
        Intent intent = new Intent();
        String action = StringDecoder.jpegQuality("");
        intent.setAction(action);
        intent.setData(Uri.parse(deepLink));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            // Any exception here, for example no Activity that handles the link, sends the user to
            // linkUrl in the web view instead.
            context.startActivity(intent);
        } catch (Exception e) {
            // 跳转失败走h5
            openWebView(context, linkUrl);
        }
    }

    /**
     * 普通跳转
     */
    public static void openWebView(@NonNull Context context, @NonNull String linkUrl) {
        // Checks context for null despite the annotation; an empty link does nothing.
        if (!TextUtils.isEmpty(linkUrl) && null != context) {
            try {
                JadWebviewActivity.startActivity(context, linkUrl);
            } catch (Exception e) {
                // Failures starting the web view are only printed, so callers get no signal.
                e.printStackTrace();
            }
        }
    }

    /**
     * 外弹
     */
    public static boolean openDeepLink(@NonNull Context context, @NonNull String url) {
        Intent intent = new Intent();
        String action = StringDecoder.jpegQuality("");
        intent.setAction(action);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Reports the failure as a reward-type status with code 20040 and the exception
            // message before returning false.
            EventReporter.reportAdStatus(
                    EventReporter.defaultSource,
                    EventReporter.TYPE_REWARD,
                    20040,
                    e.getMessage());

            return false;
        }
    }

    /**
     * 替换地址中的宏
     *
     * @param url 可能包含宏
     * @return URL
     */
    public static String replaceMacro(String url, Codec codec) {
        String macro = StringDecoder.jpegQuality("");
        // Null, empty or macro-free URLs are returned unchanged, without reading codec.
        if (TextUtils.isEmpty(url) || !url.contains(macro)) {
            return url;
        }

        TouchTracker tracker = null;
        if (null != codec && null != codec.getTouchTracker()) {
            tracker = codec.getTouchTracker();
        }

        // Without a codec or tracker the URL comes back with the macro still in it.
        if (!TextUtils.isEmpty(url) && null != tracker) {
            // replaceAll treats the macro as a regular expression and the trace as a replacement
            // string; the trace is built from the URL before the swap.
            url = url.replaceAll(macro, tracker.buildEncodedTrace(url));
        }

        return url;
    }

    public static String[] replaceMacros(String[] urls, Codec codec) {
        if (null == urls || 0 == urls.length) {
            return urls;
        }

        // Fills a new array, leaving the caller's untouched; for example {a, null} gives {a with
        // its macro replaced, null}, since null passes through replaceMacro.
        String[] replaces = new String[urls.length];
        for (int i=0; i < urls.length; ++i) {
            replaces[i] = replaceMacro(urls[i], codec);
        }

        return replaces;
    }
}
