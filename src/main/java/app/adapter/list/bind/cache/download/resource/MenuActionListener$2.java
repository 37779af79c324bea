package app.adapter.list.bind.cache.download.resource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.adapter.list.bind.StringDecoder;

public final class MenuActionListener$2 extends Lambda<StringDecoder> implements Function0<StringDecoder> {
    public static final MenuActionListener$2 ISV = new MenuActionListener$2();

    @Override
    public final StringDecoder invoke() {
        return new StringDecoder(1500000, StringDecoder.decode(""), 1500000,
                StringDecoder.decode(""));
    }

    public MenuActionListener$2() {
        super(0);
    }
}
