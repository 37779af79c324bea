/*
 * Offers one static header hook whose body does no work.
 */
package app.adapter.list.bind.listener.media;

public final class AlbumListener {

    public static void handleHeader(HeaderFragment header) {
    }
}
