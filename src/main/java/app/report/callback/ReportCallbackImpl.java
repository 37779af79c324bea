package app.report.callback;

public abstract class ReportCallbackImpl implements ReportCallback {
}
