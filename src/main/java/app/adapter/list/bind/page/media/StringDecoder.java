/*
 * Declares two parameterless void callbacks.
 */
package app.adapter.list.bind.page.media;

public interface StringDecoder {
    void INSTANCE();

    void CHARSET_NAME();
}
