/*
 * Supplies a Kotlin one-argument function that accepts a JSONObject and does nothing. loadConfig
 * passes its shared INSTANCE as the first handler to RequestKt.load.
 */
package app.adapter.list.bind.cache.download.resource;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MenuActionListener$1 extends Lambda implements Function1 {
    public static final MenuActionListener$1 INSTANCE = new MenuActionListener$1();

    public final void invoke(JSONObject it) {
    }

    public MenuActionListener$1() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // Kotlin calls this generic entry; it casts the argument and returns Unit.
        this.invoke((JSONObject) p1);
        return Unit.INSTANCE;
    }
}
