/*
 * Kotlin one-argument function bound to a process instance and one EffectListItem. When invoked
 * with a decoded String, it resets the owner's status to 0, caches the string under the item's key
 * and then notifies the owner about that item.
 */
package app.ads.image.dialog.fragment;

import app.ads.image.dialog.fragment.model.EffectListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DecodeCallback extends Lambda implements Function1 {
    public final EffectListItem $item;
    public final process this$0;

    public DecodeCallback(process outer, EffectListItem item) {
        super(1);
        this.this$0 = outer;
        this.$item = item;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A non-String argument makes this cast throw ClassCastException, while null passes
        // through.
        onDecoded((String) obj);
        return Unit.INSTANCE;
    }

    public final void onDecoded(String str) {
        process.setStatus(this.this$0, 0);
        // Caching comes before the notification so that notifyChanged can already find the string
        // under this key.
        process.getCache(this.this$0).put(this.$item.getKey(), str);
        process.notifyChanged(this.this$0, this.$item);
    }
}
