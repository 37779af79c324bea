package app.data.DownloadResult.Keys.helpers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Reads the server's answer with the view-model's parseMenu.
public final class RendererBean$4$1_ extends Lambda<MenuActionListener> implements Function1<Object, MenuActionListener> {
    private final RendererBean owner;

    public RendererBean$4$1_(RendererBean owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public MenuActionListener invoke(Object data) {
        return owner.parseMenu(data);
    }
}
