/*
 * Callback contract made of a boolean check over five strings, a send of eight strings, and a post
 * of three.
 */
package app.web.action.handler;

public interface BaseCallback {
    boolean check(String value1, String value2, String value3, String value4, String value5);

    void send(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8);

    void post(String value1, String value2, String value3);
}
