/*
 * A fluent builder that gathers options for an ad image or video dialog and turns them into a
 * configured RewardVideoEventListener, returned as an AdEventListener. Each setter assigns a field
 * and returns this so calls can be chained, and build() reads the fields as they stand when it
 * runs. The three listener setters do not touch the builder; they write to the shared
 * GuideDialog.INSTANCE, so the latest call wins for every builder. build() works out an enabled
 * flag, cleans the title and packs every option into the fragment's argument Bundle.
 */
package app.ads.image.dialog.fragment;

import androidx.core.os.BundleKt;

import app.adapter.list.bind.StringDecoder;
import app.ads.image.dialog.common.Callback2;

import kotlin.TuplesKt;

public final class DialogBuilder {
    public boolean dismissOnTouch;
    public boolean isVideo;
    public boolean showClose;
    public boolean showTitle;
    public String imageUrl;
    public String title;
    /**
     * imageUrl and title start null; the other plain string fields start empty, so they reach the
     * Bundle as non-null unless a setter passes null.
     */
    public int style = 1;
    public String source = "";
    public String buttonText = "";
    public boolean preload = false;
    public String desc = "";
    public String tag = "";
    public String key = StringDecoder.decode("");

    public final DialogBuilder setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
        return this;
    }

    /**
     * Stored on the GuideDialog singleton, so this replaces any listener set by an earlier
     * builder.
     */
    public final DialogBuilder setDialogListener(DialogListener listener) {
        GuideDialog.INSTANCE.setDialogListener(listener);
        return this;
    }

    public final DialogBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public final DialogBuilder setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public final DialogBuilder setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public final DialogBuilder setStyle(int style) {
        this.style = style;
        return this;
    }

    public final DialogBuilder setVideo(boolean isVideo) {
        this.isVideo = isVideo;
        return this;
    }

    public final DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public final DialogBuilder setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    /**
     * One call sets both the close-button flag and the source.
     */
    public final DialogBuilder setSource(boolean showClose, String source) {
        this.showClose = showClose;
        this.source = source;
        return this;
    }

    public final AdEventListener build() {
        boolean enabled;
        // Callback2.isEmpty() is the starting value; the checks below can only turn it off, never
        // on.
        enabled = Callback2.isEmpty();
        String str = this.title;
        // stays enabled only for one of three known titles
        if (str != null) {
            // The hash comparison is a quick pre-filter; equals still confirms the match because
            // different strings can share a hash.
            int hashCode = str.hashCode();
            if (hashCode != -991937339) {
                if (hashCode != 202421438) {
                    if (hashCode != 203070878 || !str.equals(StringDecoder.decode(""))) {
                        enabled = false;
                    }
                } else if (!str.equals(StringDecoder.decode(""))) {
                    enabled = false;
                }
            } else if (!str.equals(StringDecoder.decode(""))) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        // Cleaning runs after the check, so the check sees the raw title while the Bundle gets the
        // cleaned one.
        this.title = Delay.clean(this.title);
        RewardVideoEventListener rewardVideoEventListener = new RewardVideoEventListener();
        // The fields are copied now, so setters called after build() do not change the returned
        // fragment.
        rewardVideoEventListener.setArguments(BundleKt.bundleOf(TuplesKt.to(StringDecoder.decode(""), this.buttonText), TuplesKt.to(StringDecoder.decode(""), this.imageUrl), TuplesKt.to(StringDecoder.decode(""), this.title), TuplesKt.to(StringDecoder.decode(""), Boolean.valueOf(this.isVideo)), TuplesKt.to(StringDecoder.decode(""), Boolean.valueOf(this.showTitle)), TuplesKt.to(StringDecoder.decode(""), Boolean.valueOf(this.showClose)), TuplesKt.to(StringDecoder.decode(""), this.source), TuplesKt.to(StringDecoder.decode(""), Boolean.valueOf(this.dismissOnTouch)), TuplesKt.to(StringDecoder.decode(""), Boolean.valueOf(this.preload)), TuplesKt.to(StringDecoder.decode(""), Integer.valueOf(this.style)), TuplesKt.to(StringDecoder.decode(""), this.desc), TuplesKt.to(StringDecoder.decode(""), Boolean.valueOf(enabled)), TuplesKt.to(StringDecoder.decode(""), this.tag), TuplesKt.to(StringDecoder.decode(""), this.key)));
        return rewardVideoEventListener;
    }

    public final DialogBuilder setPreload(boolean preload) {
        this.preload = preload;
        return this;
    }

    /**
     * The URL is stored exactly as given.
     */
    public final DialogBuilder setImageUrlRaw(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public final DialogBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public final DialogBuilder setDialogClickListener(DialogClickListener listener) {
        GuideDialog.INSTANCE.setDialogClickListener(listener);
        return this;
    }

    /**
     * Despite the method name, the callbacks are handed to GuideDialog.setDesc.
     */
    public final DialogBuilder setDialogShowListener(DialogCallbacks callbacks) {
        GuideDialog.INSTANCE.setDesc(callbacks);
        return this;
    }
}
