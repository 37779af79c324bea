package app.common.lib.util.net.callback;

import java.util.List;

import app.ad.slot.net.error.ErrorInfo;

// The answer of a list request.
public interface DataCallback<T> {
    void onFail(ErrorInfo error);

    void onEmpty();

    void onSuccess(List<T> items);
}
