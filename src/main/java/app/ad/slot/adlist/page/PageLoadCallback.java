/*
 * Kotlin one-argument function that TextListener installs as its ImageLoader's callback. Given a
 * string key, it asks the loader for the matching MaterialBean and passes it to the fragment's
 * RendererBean. When a material is found, it also reports an item event built from that material's
 * fields.
 */
package app.ad.slot.adlist.page;

import app.ad.slot.adlist.adapter.ImageLoader;
import app.ad.slot.adlist.data.RendererBean;
import app.adapter.list.bind.StringDecoder;
import app.common.lib.util.api.model.material.content.MaterialBean;
import app.core.common.feature.analytics.BaseCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PageLoadCallback extends Lambda implements Function1 {
    public final ImageLoader adapter;
    public final TextListener fragment;

    public PageLoadCallback(ImageLoader imageLoader, TextListener textListener) {
        super(1);
        this.adapter = imageLoader;
        this.fragment = textListener;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a String, or the cast fails.
        onItemClick((String) obj);
        return Unit.INSTANCE;
    }

    public final void onItemClick(String it) {
        MaterialBean content = this.adapter.getDefault(it);
        RendererBean adapterAdapter = TextListener.getAdapter(this.fragment);
        // update receives the material even when getDefault returned null; only the event report
        // below is skipped in that case.
        if (adapterAdapter != null) {
            adapterAdapter.update(content);
        }
        if (content != null) {
            String strRequireNonNull = content.getTitle();
            String subtitle = content.getSubtitle();
            // The count is sent as decimal text, so a count of 12 becomes "12".
            String count = String.valueOf(content.getCount());
            String url = content.getUrl();
            String icon = content.getIcon();
            BaseCallback.reportItemEvent(StringDecoder.decode(""), StringDecoder.decode(""), strRequireNonNull, icon, null, null, subtitle, count, url, StringDecoder.decode(""), null, null, StringDecoder.decode(""), 3120, null);
        }
    }
}
