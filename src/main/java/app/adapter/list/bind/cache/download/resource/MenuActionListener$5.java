/*
 * Success handler that loadConfig passes to RequestKt.load. It hands each response to parseConfig
 * through the static applyConfig bridge, so only a JSONObject response rebuilds the stored config.
 */
package app.adapter.list.bind.cache.download.resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MenuActionListener$5 extends Lambda implements Function1 {
    public static final MenuActionListener$5 ISV;

    public final void handle(Object it) {
        MenuActionListener.applyConfig(MenuActionListener.INSTANCE, it);
    }

    public MenuActionListener$5() {
        super(1);
    }

    static {
        ISV = new MenuActionListener$5();
    }

    @Override
    public Object invoke(Object p1) {
        this.handle(p1);
        return Unit.INSTANCE;
    }
}
