/*
 * Callback interface through which an operation reports a boolean outcome.
 */
package cn.ralmevia.paper.callback;

public interface ResultCallback {
    public void onResult(boolean result);
}
