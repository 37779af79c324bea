package app.report.callback;

public interface BaseCallback {
    abstract void onCancel();

    abstract void onError(ResourceIds result);

    abstract void onSuccess(Object result);
}
