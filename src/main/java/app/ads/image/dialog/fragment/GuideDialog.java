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
    // The reward dialog's listeners and the callbacks that fill its texts (DialogBuilder sets them).
    public DialogListener dialogListener;
    public DialogClickListener dialogClickListener;
    public DialogCallbacks dialogCallbacks;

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

    public final void setDialogListener(DialogListener listener) {
        dialogListener = listener;
    }

    public final void setDialogClickListener(DialogClickListener listener) {
        dialogClickListener = listener;
    }

    public final void setDesc(DialogCallbacks callbacks) {
        dialogCallbacks = callbacks;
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

        // Fills the reward dialog's text through the callbacks that DialogBuilder was given, if any.
        public final Helper getHelper() {
            DialogCallbacks callbacks = INSTANCE.dialogCallbacks;
            return callbacks == null ? null : callbacks::bindText;
        }

        // A guide is set up while its ad link is known.
        public final boolean isEnabled() {
            return adUrl != null;
        }

        public final void reset() {
            adUrl = null;
            adPath = null;
            bitmap = null;
            listener = null;
        }
    }
}
