package app.core.lib.common.config;

import android.content.SharedPreferences;

import app.AppContextHolder;
import app.core.common.lib.keys.Keys;

// Stand-in for the remote config service, which can't be reached here: each value is read from
// the local setting file "remote_config"; with none, the switches are off and the feedback page
// is the app's own address.
public final class RemoteConfig {
    private RemoteConfig() {
    }

    private static SharedPreferences settings() {
        return AppContextHolder.getContext().getSharedPreferences("remote_config", 0);
    }

    public static boolean useNativeFeedback() {
        return settings().getBoolean("native_feedback", false);
    }

    public static boolean isVipStyleEnabled() {
        return settings().getBoolean("vip_style", false);
    }

    public static String getFeedbackUrl() {
        return settings().getString("feedback_url", Keys.getFeedbackUrl());
    }

    public static String getCustomerServiceUrl() {
        return settings().getString("customer_service_url", Keys.getFeedbackUrl());
    }
}
