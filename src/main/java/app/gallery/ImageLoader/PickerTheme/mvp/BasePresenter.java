package app.gallery.ImageLoader.PickerTheme.mvp;

// A picker presenter, following its page's life.
public interface BasePresenter {
    void initView();

    void resume();

    void pause();

    void dismiss();
}
