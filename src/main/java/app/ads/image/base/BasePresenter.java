package app.ads.image.base;

// A page's presenter: it works for the page that binds it, until the page goes.
public interface BasePresenter<V> {
    void attachView(V view);

    void detachView();
}
