/*
 * Contract exposing a single enabled flag through isEnabled, nothing else.
 */
package app.web.action.handler;

public interface Toaster {
    boolean isEnabled();
}
