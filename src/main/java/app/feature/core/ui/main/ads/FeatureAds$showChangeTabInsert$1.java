package app.feature.core.ui.main.ads;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// The tab-change insert ad's status messages, written to the log.
public final class FeatureAds$showChangeTabInsert$1 extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final FeatureAds$showChangeTabInsert$1 INSTANCE = new FeatureAds$showChangeTabInsert$1();

    public FeatureAds$showChangeTabInsert$1() {
        super(1);
    }

    @Override
    public Unit invoke(Object message) {
        Log.d("InsertChangeTab", String.valueOf(message));
        return Unit.INSTANCE;
    }
}
