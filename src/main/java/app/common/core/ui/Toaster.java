package app.common.core.ui;

import weltera.BaseActivity;

// Base of the screens with a presenter: the presenter gets the screen as its view, and loses it
// when the screen is destroyed.
public abstract class Toaster extends BaseActivity {
    public interface Presenter {
        void attachView(Object view);

        void detachView();
    }

    private Presenter presenter;

    public void bindPresenter(Presenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
