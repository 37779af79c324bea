package app.feature.core.ui.share.presenter;

// The save page's presenter: the photo it shows and the events it reports.
public interface SharePresenterContract {
    String getImagePath(boolean original);

    void trackEvent(String event, Object extra);

    // Kotlin's default-argument forms (the mask's bits leave arguments at their defaults).
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static String getImagePath(SharePresenterContract presenter, boolean original, int mask, Object marker) {
            return presenter.getImagePath((mask & 1) == 0 && original);
        }

        public static void trackEvent(SharePresenterContract presenter, String event, Object extra, int mask, Object marker) {
            presenter.trackEvent(event, (mask & 2) == 0 ? extra : null);
        }
    }
}
