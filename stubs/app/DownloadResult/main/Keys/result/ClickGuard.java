package app.DownloadResult.main.Keys.result;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

// Stand-in for the ad dialog that the result page shows when it is left (an ad service, not rebuilt here): its ad
// never loads, so it is never shown and the page closes.
public final class ClickGuard {
    public final Context context;

    public ClickGuard(Context context) {
        this.context = context;
    }

    public boolean getLoadComplete() {
        return false;
    }

    public void show(FragmentActivity activity, String tag) {
    }
}
