/*
 * A two-argument Kotlin function that records a position, a title and this callback's fixed list
 * item into the held Features object each time it is invoked.
 */
package app.ads.image.dialog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.ads.image.dialog.fragment.model.EffectListItem;

public final class FeaturesUpdater extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final Features features;
    public final EffectListItem item;

    public FeaturesUpdater(Features features, EffectListItem item) {
        super(2);
        this.features = features;
        this.item = item;
    }

    public final void update(int position, String text) {
        Features.setPosition(this.features, position);
        Features.setTitle(this.features, text);
        Features.setItem(this.features, this.item);
    }

    @Override
    public Unit invoke(Integer num, String str) {
        // The boxed Integer is unboxed for update, so a null position would throw a
        // NullPointerException.
        update(num, str);
        return Unit.INSTANCE;
    }
}
