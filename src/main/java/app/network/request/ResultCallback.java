/*
 * Receives the finished request on success, or no argument on failure.
 */
package app.network.request;

public interface ResultCallback<T extends BaseRequest<?,?>> {
    void onFailure();
    void onSuccess(T result);
}
