/*
 * One-argument callback that binds incoming text to a list item fixed at construction, passing
 * both to Features along with the captured instance.
 */
package app.ads.image.dialog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ads.image.dialog.fragment.model.EffectListItem;

public final class ItemBindHandler extends Lambda implements Function1 {
    public final EffectListItem item;
    public final Features features;
    @Override
    public Object invoke(Object p1) {
        // A non-String argument fails here with a ClassCastException, so nothing is bound; a null
        // passes the cast and reaches bindItem.
        handle((String)p1);
        return Unit.INSTANCE;
    }

    public final void handle(String text) {
        Features.bindItem(features, item, text);
    }

    public ItemBindHandler(Features features, EffectListItem item) {
        super(1);
        this.features = features;
        this.item = item;
    }
}
