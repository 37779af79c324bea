/*
 * Holds one ListUtils instance fixed at construction and exposes it through getPage, as a
 * RendererBean.
 */
package app.archive.extract;

import app.extract.ListUtils;
import app.internal.callback.util.model.BitmapTransitionView.RendererBean;

public class AbstractCacheBase implements RendererBean {
    public final ListUtils INSTANCE;

    public AbstractCacheBase(ListUtils cache) {
        this.INSTANCE = cache;
    }

    public final ListUtils getPage() {
        return this.INSTANCE;
    }
}
