/*
 * Wraps PromotionSwitch.isEnabled() as a shared zero-argument Kotlin function; invoke() returns
 * check()'s boolean boxed as an Object.
 */
package weltera;

import app.ads.core.config.PromotionSwitch;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultCheckFunction extends Lambda implements Function0 {

    public static final ResultCheckFunction INSTANCE = new ResultCheckFunction();

    public ResultCheckFunction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return check();
    }

    public final boolean check() {
        return PromotionSwitch.isEnabled();
    }
}
