/*
 * Builds the default item that parseConfig places under the udid key ahead of every parsed
 * category. The Lazy ISV field in MenuActionListener runs invoke once and keeps that first result
 * for defaultItem.
 */
package app.adapter.list.bind.cache.download.resource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.adapter.list.bind.StringDecoder;

public final class MenuActionListener$2 extends Lambda<app.adapter.list.bind.cache.model.image.StringDecoder> implements Function0<app.adapter.list.bind.cache.model.image.StringDecoder> {
    public static final MenuActionListener$2 ISV = new MenuActionListener$2();

    @Override
    public final app.adapter.list.bind.cache.model.image.StringDecoder invoke() {
        return new app.adapter.list.bind.cache.model.image.StringDecoder(1500000, StringDecoder.decode(""), 1500000,
                StringDecoder.decode(""));
    }

    public MenuActionListener$2() {
        super(0);
    }
}
