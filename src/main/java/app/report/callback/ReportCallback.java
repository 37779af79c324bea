/*
 * Receives a report's outcome: cancelled, failed with a ReportError, or succeeded with a result.
 */
package app.report.callback;

public interface ReportCallback {
    abstract void onCancel();

    abstract void onError(ReportError result);

    abstract void onSuccess(Object result);
}
