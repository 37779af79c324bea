package app.base.list.list.list.utils;

import android.app.Activity;

import app.base.list.list.list.ResourceIds;

import kotlin.jvm.functions.Function0;

// Stand-in for the interstitial ad of a template tab switch (see ResourceIds): shows the ad when
// it is ready, which never happens here, else asks for a new one; a load ends with no fill.
public final class Toaster {
    public static final Toaster INSTANCE = new Toaster();

    private Toaster() {
    }

    public final void dialog(Activity activity, Function0<?> isReady, Function0<?> onShown, Function0<?> onReload, Function0<?> onClosed) {
        if (Boolean.TRUE.equals(isReady.invoke())) {
            onShown.invoke();
            onClosed.invoke();
        } else {
            onReload.invoke();
        }
    }

    public final void refresh() {
        ResourceIds.dataSource.setLoading(false);
        ResourceIds.dataSource.setSwitching(false);
    }
}
