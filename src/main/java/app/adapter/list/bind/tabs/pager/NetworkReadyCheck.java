/*
 * A zero-argument function that returns, boxed, whether the shared data source is ready and not
 * loading; AdConfig passes it first to Toaster.dialog.
 */
package app.adapter.list.bind.tabs.pager;

import app.base.list.list.list.ResourceIds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkReadyCheck extends Lambda implements Function0 {

    public NetworkReadyCheck() {
        super(0);
    }

    public static final NetworkReadyCheck INSTANCE = new NetworkReadyCheck();

    @Override
    public Object invoke() {
        return Boolean.valueOf(check());
    }

    public final boolean check() {
        // False whenever the loading flag is set, even if the source is ready.
        return ResourceIds.dataSource.isReady() && !ResourceIds.dataSource.isLoading();
    }

}
