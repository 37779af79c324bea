/*
 * Static hook that takes an AbstractCacheBase callback; its body is empty.
 */
package app.ui.panel.drag;

public final class Layer {
    public static void apply(AbstractCacheBase callback) {}
}
