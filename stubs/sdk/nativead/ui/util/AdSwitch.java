// Ad network SDK (stand-in): the network's switch for the app's ads; on.
package sdk.nativead.ui.util;

import android.content.Context;

public final class AdSwitch {

    public static boolean isEnabled(Context context) {
        return true;
    }
}
