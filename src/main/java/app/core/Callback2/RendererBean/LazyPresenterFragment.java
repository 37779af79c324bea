package app.core.Callback2.RendererBean;

import android.os.Bundle;

import app.common.core.ui.Toaster.Presenter;

/**
 * Base of the lazily made pages with a presenter: the page builds its views when it first shows
 * (onCreateLazy, with the layout it sets), then its presenter gets it as its view; the presenter
 * loses it when the page goes.
 */
public abstract class LazyPresenterFragment extends app.ui.adapter.base.MediaItem2 {
    public Presenter presenter;

    public final void addUpdater(Presenter presenter) {
        this.presenter = presenter;
    }

    public void onCreateLazy(Bundle savedInstanceState) {
    }

    public final void setLayout(int layoutId) {
        setContentView(layoutId);
    }

    @Override
    public void lazyInit(Bundle savedInstanceState) {
        onCreateLazy(savedInstanceState);
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
