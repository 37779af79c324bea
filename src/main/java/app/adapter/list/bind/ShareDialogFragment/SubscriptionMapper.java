/*
 * Exposes Delay.subscriptionOf as a single shared one-argument Kotlin function that maps an input
 * object to SubscriptionInfo.
 */
package app.adapter.list.bind.ShareDialogFragment;

import app.core.DownloadResult.Keys.ShareDialogFragment.Delay;
import app.core.DownloadResult.Keys.ShareDialogFragment.SubscriptionInfo;

public final class SubscriptionMapper extends kotlin.jvm.internal.Lambda<SubscriptionInfo> implements kotlin.jvm.functions.Function1<Object, SubscriptionInfo> {
    /**
     * The class has no fields, so this one instance can serve every caller.
     */
    public static final SubscriptionMapper INSTANCE = new SubscriptionMapper();

    public SubscriptionMapper() {
        super(1);
    }

    @Override
    public final SubscriptionInfo invoke(Object it) {
        return Delay.subscriptionOf(Delay.INSTANCE, it);
    }
}
