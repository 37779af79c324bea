package app.core.common.mvp.contract;

// A presenter: it is given its screen, and let go when the screen goes.
public interface BasePresenter {
    void attach(BaseView view);

    void release();
}
