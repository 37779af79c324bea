/*
 * Wraps a BannerAd as a no-argument Kotlin function that, when invoked, moves its dialog on
 * through onAgree.
 */
package app.grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class AgreeAction extends Lambda<Unit> implements Function0<Unit> {
    @Override
    public Unit invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        BannerAd.onAgree(this.banner);
    }

    public final BannerAd banner;

    public AgreeAction(BannerAd banner) {
        super(0);
        this.banner = banner;
    }
}
