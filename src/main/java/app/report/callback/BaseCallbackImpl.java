package app.report.callback;

public abstract class BaseCallbackImpl implements BaseCallback {
}
