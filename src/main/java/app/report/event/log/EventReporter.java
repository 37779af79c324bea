/*
 * Sends a named analytics event with an optional result code and text through
 * AppContextHolder.report. Nothing is sent unless SubscriptionInfo.INSTANCE accepts the app
 * context with argument 1.
 */
package app.report.event.log;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.core.runtime.subscription.SubscriptionInfo;
import app.core.runtime.AppContextHolder;

public class EventReporter {
    /**
     * 记录事件（包含结果代码）
     *
     * @param event      事件名称
     * @param resultCode 结果代码
     */
    public static void logEvent(@NonNull String event, String resultCode) {
        // Passes a null extra, so no text_s key is added.
        logEvent(event, resultCode, null);
    }

    /**
     * 记录事件（包含结果代码和附加信息）
     *
     * @param event      事件名称
     * @param resultCode 结果代码
     * @param extra      附加信息
     */
    public static void logEvent(@NonNull String event, String resultCode, String extra) {
        if (!SubscriptionInfo.INSTANCE(AppContextHolder.getContext(), 1)) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("action_s", event);
        // TextUtils.isEmpty treats null and "" alike, so either leaves the key out of the bundle.
        if (!TextUtils.isEmpty(resultCode)) {
            b.putString("result_code_s", resultCode);
        }
        if (!TextUtils.isEmpty(extra)) {
            b.putString("text_s", extra);
        }
        // Exceptions from report are swallowed, so a failed send doesn't reach the caller.
        try {
            AppContextHolder.report("PH", 67247477, b);
        } catch (Exception e) {
            //ignored
        }
    }
}
