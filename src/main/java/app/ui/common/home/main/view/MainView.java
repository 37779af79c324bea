package app.ui.common.home.main.view;

import android.content.Context;

// The main screen as its presenter sees it.
public interface MainView {
    void onRefresh();

    void onDataReady();

    void onAdLoaded();

    void onAdClosed();

    void onAdFailed();

    Context getHostContext();

    void onError(String message);

    void onInterval(long lastShown);
}
