package app.ui.slot.util.ext.adlist.ui;

// A list that is told how loading its next page went: more to come (true), the end (false), or a failure (null,
// with its message).
public interface LoadMoreView {
    void onLoadMore(Boolean hasMore, String message);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onLoadMore$default(LoadMoreView view, Boolean hasMore, String message, int mask, Object marker) {
            if ((mask & 2) != 0) {
                message = null;
            }
            view.onLoadMore(hasMore, message);
        }
    }
}
