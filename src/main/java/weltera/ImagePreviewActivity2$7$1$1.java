/*
 * Suspend lambda that hands a bitmap to LastPictureSaver.saveBitmap and yields the boolean it
 * returns as the coroutine's result. The constructor captures the bitmap. create builds a fresh
 * instance bound to a new completion, and invoke calls create and then runs invokeSuspend once
 * with Unit. The body has no suspension point, so it finishes in its first run.
 */
package weltera;

import android.graphics.Bitmap;

import app.adapter.list.bind.StringDecoder;
import com.keyboard.shared.core.image.util.LastPictureSaver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ImagePreviewActivity2$7$1$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final Bitmap $bitmap;
    public int label;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // The boolean is boxed because invokeSuspend returns Object, and the caller casts
                // it back to Boolean to decide whether to export.
                return Boxing.boxBoolean(LastPictureSaver.saveBitmap(this.$bitmap));
            default:
                // Only label 0 is valid, since nothing in this class changes label, so any other
                // value fails fast.
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public ImagePreviewActivity2$7$1$1(Bitmap $bitmap, Continuation<? super ImagePreviewActivity2$7$1$1> $completion) {
        super(2, (Continuation) $completion);
        this.$bitmap = $bitmap;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ImagePreviewActivity2$7$1$1(this.$bitmap, (Continuation) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> continuation) {
        return ((ImagePreviewActivity2$7$1$1) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
