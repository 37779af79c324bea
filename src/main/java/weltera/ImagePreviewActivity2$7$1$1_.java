/*
 * Suspend lambda that exports a bitmap through ImageSaver.apply, passing the activity first and
 * false third, and yields the String it returns as the coroutine's result. The activity and bitmap
 * are captured at construction and copied by create into each new instance bound to a fresh
 * completion. invoke runs create and then invokeSuspend once with Unit. There is no suspension
 * point, so label stays 0 throughout.
 */
package weltera;

import android.graphics.Bitmap;

import app.adapter.list.bind.StringDecoder;
import com.keyboard.shared.core.export.bitmap.ImageSaver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ImagePreviewActivity2$7$1$1_ extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final ImagePreviewActivity2 $activity;
    public final Bitmap $bitmap;
    public int label;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // The returned String may be null or empty, and the calling coroutine treats
                // either as no saved path, skipping the bookkeeping and only running its callback.
                return ImageSaver.apply(this.$activity, this.$bitmap, false);
            default:
                // Any label other than 0 is rejected with an IllegalStateException.
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public ImagePreviewActivity2$7$1$1_(ImagePreviewActivity2 $activity, Bitmap $bitmap, Continuation<? super ImagePreviewActivity2$7$1$1_> $completion) {
        super(2, (Continuation) $completion);
        this.$activity = $activity;
        this.$bitmap = $bitmap;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ImagePreviewActivity2$7$1$1_(this.$activity, this.$bitmap, (Continuation) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope scope, Continuation<? super String> continuation) {
        return ((ImagePreviewActivity2$7$1$1_) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
