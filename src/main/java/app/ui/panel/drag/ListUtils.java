package app.ui.panel.drag;

public final class ListUtils {
    public static void apply(AssetUpdater listener) {}
}
