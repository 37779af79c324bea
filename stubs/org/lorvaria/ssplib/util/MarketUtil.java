package org.lorvaria.ssplib.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

// Stand-in for the SSP ad library's app-store opener (its core is not served here): the store
// page of an app opens from the offer's store link.
public final class MarketUtil {
    private MarketUtil() {
    }

    public enum Message {
        SUCCESS(""), NO_LINK("no store link"), NO_STORE("no app store");

        private final String errorMessage;

        Message(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static Message gotoMarketPage(Context context, String applicationId, String marketDeepLink) {
        if (TextUtils.isEmpty(marketDeepLink)) {
            return Message.NO_LINK;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketDeepLink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return Message.NO_STORE;
        }
        context.startActivity(intent);
        return Message.SUCCESS;
    }

    public static void clickLog(String uuid, String applicationId, boolean ok, String message) {
    }
}
