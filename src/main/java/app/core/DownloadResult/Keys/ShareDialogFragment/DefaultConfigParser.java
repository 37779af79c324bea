package app.core.DownloadResult.Keys.ShareDialogFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Reads the VIP server's config answer: its message, when the signature holds.
public final class DefaultConfigParser extends Lambda<String> implements Function1<Object, String> {
    public static final DefaultConfigParser INSTANCE = new DefaultConfigParser();

    public DefaultConfigParser() {
        super(1);
    }

    @Override
    public String invoke(Object raw) {
        return Delay.callbackOf(Delay.INSTANCE, raw);
    }
}
