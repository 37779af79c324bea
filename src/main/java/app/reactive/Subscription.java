/*
 * Declares the handle that Subscriber.onSubscribe receives, with calls to request n elements or to
 * cancel.
 */
package app.reactive;

public interface Subscription {

    void request(long n);

    void cancel();
}
