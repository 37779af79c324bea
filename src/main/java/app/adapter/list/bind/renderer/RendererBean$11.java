/*
 * Holds a shared no-argument factory whose invoke builds a new RendererBean on every call, so each
 * caller gets its own instance rather than a shared one.
 */
package app.adapter.list.bind.renderer;

import app.data.DownloadResult.Keys.helpers.RendererBean;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RendererBean$11 extends Lambda<RendererBean> implements Function0<RendererBean> {
    public static final RendererBean$11 URL_FORMAT = new RendererBean$11();

    public RendererBean$11() {
        super(0);
    }

    @Override
    public RendererBean invoke() {
        return new RendererBean();
    }
}
