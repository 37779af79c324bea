package app.data.DownloadResult.Keys.helpers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Reads the server's answer with the view-model's parseAdConfigNullable.
public final class RendererBean$9$1_ extends Lambda<QueryResponse> implements Function1<Object, QueryResponse> {
    private final RendererBean owner;

    public RendererBean$9$1_(RendererBean owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public QueryResponse invoke(Object data) {
        return owner.parseAdConfigNullable(data);
    }
}
