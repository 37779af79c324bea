package app.ui.common.home.main.presenter;

import app.core.common.lib.promo.schedule.IntervalChecker;
import app.ui.common.home.main.view.MainView;

// The main screen's presenter: on each refresh it tells the view when the promotion last showed.
public final class MainPresenter {
    private MainView view;

    public final void attachView(MainView view) {
        this.view = view;
    }

    public final void refresh() {
        if (view != null && view.getHostContext() != null) {
            view.onRefresh();
            view.onInterval(IntervalChecker.lastShown());
        }
    }
}
