/*
 * Adapts a captured RendererBean into a one-argument function: each invoke passes its argument to
 * the bean's parseMenu and returns the MenuActionListener it yields, so the same bean serves every
 * call.
 */
package app.adapter.list.bind.renderer;

import app.data.DownloadResult.Keys.helpers.MenuActionListener;
import app.data.DownloadResult.Keys.helpers.RendererBean;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RendererBean$4$1_ extends Lambda<MenuActionListener> implements Function1<Object, MenuActionListener> {
    public final RendererBean URL_FORMAT;

    public RendererBean$4$1_(RendererBean bean) {
        super(1);
        URL_FORMAT = bean;
    }

    @Override
    public final MenuActionListener invoke(Object value) {
        return URL_FORMAT.parseMenu(value);
    }
}
