package app.module.base.common.data.category.repo.callback;

import app.module.base.common.data.category.state.LoadState;

// What a category load tells its caller, on the main thread: the list, or the state it ended in.
public interface CategoryCallback<T> {
    void onSuccess(T data, boolean isGif);

    void onState(LoadState state);
}
