package base.common.env;

import android.content.Context;
import android.telephony.TelephonyManager;

// Stand-in for the mediation SDK's telephony helper (the mediation SDK is not served here).
public final class TelephonyHelper {
    private TelephonyHelper() {
    }

    public static String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        return operator == null ? "" : operator;
    }
}
