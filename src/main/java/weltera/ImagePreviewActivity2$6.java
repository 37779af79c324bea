package weltera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// The confirm dialog's cancel: nothing more to do.
public final class ImagePreviewActivity2$6 implements Function0<Unit> {
    public static final ImagePreviewActivity2$6 INSTANCE = new ImagePreviewActivity2$6();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
