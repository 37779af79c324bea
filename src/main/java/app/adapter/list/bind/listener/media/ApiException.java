/*
 * Holds one static resume hook for a Continuation that returns without acting.
 */
package app.adapter.list.bind.listener.media;

public final class ApiException {

    public static void resume(Continuation continuation) {
    }
}
