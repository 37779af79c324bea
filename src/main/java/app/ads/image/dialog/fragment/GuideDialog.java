package app.ads.image.dialog.fragment;

import android.graphics.Bitmap;

// What the image pages share: the ad slot of each kind of page and the kind last opened, and (Companion) the
// loader that fetches and blurs their pictures, with the ad link, path, picture and listener of the page now open.
public final class GuideDialog {
    public static final GuideDialog INSTANCE = new GuideDialog();
    public static final Companion Companion = new Companion();
    // The ad slot of the full-screen loading view.
    public static final int LOADING_AD_POSITION = 1;

    private String lastFunction = "";

    private GuideDialog() {
    }

    public final int getPosition(String functionType) {
        return LOADING_AD_POSITION;
    }

    public final void recordFunction(String functionType) {
        lastFunction = functionType;
    }

    public static final class Companion {
        private final SubscriptionInfo loader = new BlurTransform();
        private String adUrl;
        private String adPath;
        private Bitmap bitmap;
        private Object listener;

        public final SubscriptionInfo getInstance() {
            return loader;
        }

        // The ad page's link; one that closes by itself is the same link.
        public final String buildUrl(String url, boolean autoDismiss) {
            return url;
        }

        public final void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }

        public final void setAdPath(String adPath) {
            this.adPath = adPath;
        }

        public final void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public final void setListener(Object listener) {
            this.listener = listener;
        }
    }
}
