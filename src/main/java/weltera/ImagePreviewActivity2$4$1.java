package weltera;

import app.image.core.fetch.ImageFetcher;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// The check before a download from a source: whether the screen's picture can be fetched.
public final class ImagePreviewActivity2$4$1 implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final ImagePreviewActivity2 this$0;

    public ImagePreviewActivity2$4$1(ImagePreviewActivity2 activity, Continuation<?> continuation) {
        this.this$0 = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Boolean> continuation) {
        try {
            return ImageFetcher.getInstance().fetch(this$0.imageUrl).get().getBytes() != null;
        } catch (Exception e) {
            return false;
        }
    }
}
