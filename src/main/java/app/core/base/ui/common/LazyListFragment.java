package app.core.base.ui.common;

import app.base.list.list.list.LazyPageFragment;

// The list page base: the lazy page base, which reads the page's arguments once its view and
// host are ready, and loads the page when it is first shown while loading is on.
public class LazyListFragment extends LazyPageFragment {

    @Override
    public void onActivityCreated() {
        super.onActivityCreated();
        loadArguments();
    }

    public void loadArguments() {
    }

    public final void setLoading(boolean loading) {
        setLazyLoadEnabled(loading);
    }
}
