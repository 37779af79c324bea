package app.reactive;

/**
 * @param <T> type of elements
 */
public interface Publisher<T> {

    void subscribe(Subscriber<? super T> subscriber);
}
