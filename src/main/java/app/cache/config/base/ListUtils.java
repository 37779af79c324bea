/*
 * Holder exposing one public, mutable CallbackData field named INSTANCE.
 */
package app.cache.config.base;

import app.cache.config.base.callback.CallbackData;

public class ListUtils {

    public CallbackData INSTANCE;
}
