/*
 * Configures the client and sync services through their builders, each inside its own try block. A
 * failure in the first does not block the second, and both swallow exceptions silently.
 */
package app.adapter.list.bind.links.core;

import android.content.Context;

import app.adapter.list.bind.analytics.Listener;
import app.adapter.list.bind.event.RewardVideoEventListener;
import app.adapter.list.bind.service.ClientSetup;
import app.adapter.list.bind.service.SyncSetup;

public class ListUtils {
    public static void INSTANCE(Context context) {
        try {
            ClientSetup.Builder builder = ClientSetup.CACHE_KEY_PREFIX(context);
            // The method reference serves as the reward-video callback.
            builder.CHARSET_NAME(RewardVideoEventListener::INSTANCE);
            builder.KEY_TAG(new Listener());
            builder.INSTANCE();
        } catch (Exception ignore) {
        }

        try {
            SyncSetup.Builder syncBuilder = SyncSetup.URL_FORMAT(context);
            syncBuilder.CHARSET_NAME(new Listener());
            syncBuilder.KEY_TAG(ResourceIds.dataSource);
            syncBuilder.CHARSET_NAME(new Listener());
            // Applies the sync configuration after both listeners and the data source are set.
            syncBuilder.INSTANCE();
        } catch (Exception ignore) {
        }
    }
}
