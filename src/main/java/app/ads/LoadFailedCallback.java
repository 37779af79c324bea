/*
 * Failure callback that ListUtils.loadAd hands to AdManager.getWrapper. When invoked, it reports
 * the stored values and last click to AdManager, sets the owning ListUtils state to Default, then
 * runs the caller's result callback.
 */
package app.ads;

import core.ads.mediation.manager.AdManager;
import core.ads.mediation.manager.model.ClickInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadFailedCallback extends Lambda implements Function0 {
    public final ListUtils active;
    public final ClickInfo currentPosition;
    public final String headHeight;
    public final String prefix;
    public final Function0<Unit> result;

    public LoadFailedCallback(String str, String str2, ClickInfo clickInfo, ListUtils listUtils, Function0<Unit> function0) {
        // Arity 0: the Kotlin Lambda base class is told invoke takes no arguments.
        super(0);
        this.prefix = str;
        this.headHeight = str2;
        this.currentPosition = clickInfo;
        this.active = listUtils;
        this.result = function0;
    }

    @Override
    public Object invoke() {
        notifyFailure();
        return Unit.INSTANCE;
    }

    public final void notifyFailure() {
        AdManager manager = AdManager.INSTANCE;
        String str = this.prefix;
        // prefix fills both the first and third arguments, matching how loadAd passes item twice.
        AdManager.setResult(manager, str, this.headHeight, str, "", this.currentPosition, null, 32, null);
        // Replacing the BaseCallback state means a later cancel() finds no load left to cancel.
        ListUtils.updateResult(this.active, ListUtils.Default.INSTANCE);
        this.result.invoke();
    }
}
