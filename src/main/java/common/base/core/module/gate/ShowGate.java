package common.base.core.module.gate;

import app.AppContextHolder;
import app.adapter.list.bind.holder.router.Callback2;

// Whether the app's store page can be shown: an app market that shows it is installed.
public final class ShowGate {
    private ShowGate() {
    }

    public static boolean canShow() {
        return Callback2.INSTANCE.findInstalledPackage(AppContextHolder.getContext()).length() > 0;
    }
}
