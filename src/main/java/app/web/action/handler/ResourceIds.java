/*
 * Single-method contract that sends five strings and returns nothing.
 */
package app.web.action.handler;

public interface ResourceIds {
    void send(String value1, String value2, String value3, String value4, String value5);
}
