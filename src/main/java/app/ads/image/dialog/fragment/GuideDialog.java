package app.ads.image.dialog.fragment;

import android.graphics.Bitmap;

// What the image pages share: the ad slot of each kind of page and the kind last opened, and (Companion) the
// loader that fetches and blurs their pictures, with the ad link, path, picture and listener of the page now open.
public final class GuideDialog {
    public static final GuideDialog INSTANCE = new GuideDialog();
    public static final Companion Companion = new Companion();
    // The ad slot of the full-screen loading view.
    public static final int LOADING_AD_POSITION = 1;

    // The icon of a kind of page on its result view: none has its own, so the layout's picture stays.
    public static final Icons helper = new Icons();

    private String lastFunction = "";

    private GuideDialog() {
    }

    public final int getPosition(String functionType) {
        return LOADING_AD_POSITION;
    }

    // The page that the statistics name for a kind of page: the kind itself.
    public final String INSTANCE(String functionType) {
        return functionType;
    }

    public final void recordFunction(String functionType) {
        lastFunction = functionType;
    }

    public static final class Icons {
        public final int getIconRes(String functionType) {
            return 0;
        }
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
