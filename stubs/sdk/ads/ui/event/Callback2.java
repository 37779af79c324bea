// Ad network SDK (stand-in): its network check, whether a connection is there.
package sdk.ads.ui.event;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class Callback2 {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
