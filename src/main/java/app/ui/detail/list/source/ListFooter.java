package app.ui.detail.list.source;

// The footer row under a list page's items.
public final class ListFooter {
}
