package app.common.ImageLoader.RendererBean.ui.core;

import androidx.fragment.app.Fragment;

import app.common.core.ui.Toaster;

// Base of the picker pages with a presenter: the presenter gets the page as its view, and loses it
// when the page is destroyed.
public abstract class PickerPresenterFragment extends Fragment {
    public Toaster.Presenter presenter;

    public void bindPresenter(Toaster.Presenter presenter) {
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
