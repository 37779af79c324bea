/*
 * Sends report events for a banner item through BaseCallback.INSTANCE. Each of the five public
 * report methods makes the same call. That call fills only the item's report value and the field
 * string passed through GuideDialog.INSTANCE.INSTANCE, with the other slots null. Callers should
 * call setInstance before reporting, since the field otherwise keeps its empty initial value.
 */
package app.ads.image.dialog.fragment.banner.Callback2.report;

import app.adapter.list.bind.StringDecoder;
import app.ads.image.dialog.event.BaseCallback;
import app.ads.image.dialog.fragment.GuideDialog;
import app.ads.image.dialog.fragment.banner.Callback2.BannerItem;

public final class BannerReporter {
    /**
     * Read on every report call; it stays empty until setInstance replaces it, and nothing here
     * checks what it holds.
     */
    public String INSTANCE = "";

    public final void setInstance(String str) {
        this.INSTANCE = str;
    }

    // The number before the last argument marks which of the preceding arguments keep their default values.
    public final void INSTANCE(BannerItem item) {
        // A null item is accepted: its report-value slot is sent as null instead of throwing, and
        // the remaining arguments are unchanged.
        BaseCallback.INSTANCE(StringDecoder.jpegQuality(""), null, StringDecoder.jpegQuality(""), null, null, null, null, null, item == null ? null : item.getReportValue(), null, GuideDialog.INSTANCE.INSTANCE(this.INSTANCE), null, null, null, null, null, null, 129786, null);
    }

    public final void CACHE_KEY_PREFIX(BannerItem item) {
        BaseCallback.INSTANCE(StringDecoder.jpegQuality(""), null, StringDecoder.jpegQuality(""), null, null, null, null, null, item == null ? null : item.getReportValue(), null, GuideDialog.INSTANCE.INSTANCE(this.INSTANCE), null, null, null, null, null, null, 129786, null);
    }

    public final void URL_FORMAT(BannerItem item) {
        BaseCallback.INSTANCE(StringDecoder.jpegQuality(""), null, StringDecoder.jpegQuality(""), null, null, null, null, null, item == null ? null : item.getReportValue(), null, GuideDialog.INSTANCE.INSTANCE(this.INSTANCE), null, null, null, null, null, null, 129786, null);
    }

    public final void CHARSET_NAME(BannerItem item) {
        BaseCallback.INSTANCE(StringDecoder.jpegQuality(""), null, StringDecoder.jpegQuality(""), null, null, null, null, null, item == null ? null : item.getReportValue(), null, GuideDialog.INSTANCE.INSTANCE(this.INSTANCE), null, null, null, null, null, null, 129786, null);
    }

    public final void KEY_TAG(BannerItem item) {
        BaseCallback.INSTANCE(StringDecoder.jpegQuality(""), null, StringDecoder.jpegQuality(""), null, null, null, null, null, item == null ? null : item.getReportValue(), null, GuideDialog.INSTANCE.INSTANCE(this.INSTANCE), null, null, null, null, null, null, 129786, null);
    }
}
