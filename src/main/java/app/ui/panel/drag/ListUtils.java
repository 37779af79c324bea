/*
 * Static hook that takes an AssetUpdater listener; its body is empty.
 */
package app.ui.panel.drag;

import app.ui.adapter.base.AssetUpdater;

public final class ListUtils {
    public static void apply(AssetUpdater listener) {}
}
