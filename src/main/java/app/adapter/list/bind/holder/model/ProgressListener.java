/*
 * Receives a task's start, progress, results, end and problems as text or integer values.
 */
package app.adapter.list.bind.holder.model;

public interface ProgressListener {
    void onStart(String message);
    void onProgressChanged(int progress);
    void onResult(String result);
    void onComplete();
    void onError(String message);
    void onWarning(String message);
}
