package app.io.core.util;

import android.content.Context;
import android.telephony.TelephonyManager;

// The mobile country code of the network the device is on, or "" with none.
public final class Mcc {
    private Mcc() {
    }

    public static String mcc(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getNetworkOperator();
        return operator == null || operator.length() < 3 ? "" : operator.substring(0, 3);
    }
}
