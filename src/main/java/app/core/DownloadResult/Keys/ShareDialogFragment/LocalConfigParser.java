package app.core.DownloadResult.Keys.ShareDialogFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Reads the VIP server's local-config answer.
public final class LocalConfigParser extends Lambda<CropRatio> implements Function1<Object, CropRatio> {
    public static final LocalConfigParser INSTANCE = new LocalConfigParser();

    public LocalConfigParser() {
        super(1);
    }

    @Override
    public CropRatio invoke(Object raw) {
        return Delay.cropRatioOf(Delay.INSTANCE, raw);
    }
}
