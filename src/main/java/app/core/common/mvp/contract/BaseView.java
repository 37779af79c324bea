package app.core.common.mvp.contract;

import android.content.Context;

// A screen that a presenter reports to; it shows when it is loading.
public interface BaseView {
    Context getContext();

    void startLoading();
}
