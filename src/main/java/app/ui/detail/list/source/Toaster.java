package app.ui.detail.list.source;

// The notice that a list page shows when it has nothing more to load.
public final class Toaster {
}
