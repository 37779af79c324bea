/*
 * A no-argument Kotlin function that closes a dialog and then runs the agree callback of the given
 * BannerAd.
 */
package app.grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;


public final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
    @Override
    public Unit invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        // The dismissal is requested before the callback runs.
        dialog.dismiss();
        banner.getAgreeCallback().invoke();
    }

    public final Dialog dialog;
    public final BannerAd banner;

    public DismissAction(Dialog dialog, BannerAd BannerAd) {
        super(0);
        this.dialog = dialog;
        this.banner = BannerAd;
    }
}
