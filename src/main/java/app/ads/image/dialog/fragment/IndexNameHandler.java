/*
 * Two-argument callback that stores an index and a name on the captured Features instance and then
 * signals that it changed.
 */
package app.ads.image.dialog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IndexNameHandler extends Lambda implements Function2 {
    public final Features features;
    @Override
    public Object invoke(Object p1, Object p2) {
        handle(((Number)p1).intValue(), (String)p2);
        return Unit.INSTANCE;
    }

    /**
     * Both values are set before notifyChanged, so anything reacting to the change sees the new
     * index and name together.
     */
    public final void handle(int index, String name) {
        Features.setIndex(features, index);
        Features.setName(features, name);
        Features.notifyChanged(features);
    }

    public IndexNameHandler(Features features) {
        super(2);
        this.features = features;
    }
}
