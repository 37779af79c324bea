package weltera;

import android.graphics.Bitmap;

import app.adapter.list.bind.StringDecoder;
import common.util.text.decode.image.scan.BitmapDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class LoadPagesContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final PhotoPreviewActivity $activity;
    public final Bitmap $bitmap;

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = label;
        // state 1: resumed after FirstPageContinuation, state 2: after ShowLoadingContinuation
        if (state != 0) {
            if (state == 1) {
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            if (state != 2) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            String text = BitmapDecoder.decode($activity, $bitmap, false);
            if (text == null || text.length() == 0) {
                $activity.finish();
                PhotoPreviewActivity.showMessage($activity, StringDecoder.decode(""));
            } else {
                PhotoPreviewActivity.setContent($activity, text);
            }
            if (PhotoPreviewActivity.isPagesLoaded($activity)) {
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                MainCoroutineDispatcher main = Dispatchers.getMain();
                FirstPageContinuation block = new FirstPageContinuation($activity, null);
                label = 1;
                if (BuildersKt.withContext(main, block, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            PhotoPreviewActivity.getPages($activity)
                    .put(Boxing.boxInt(0), PhotoPreviewActivity.getContent($activity));
            PhotoPreviewActivity.getPageIndexes($activity)
                    .add(Boxing.boxInt(0));
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            MainCoroutineDispatcher main = Dispatchers.getMain();
            ShowLoadingContinuation block = new ShowLoadingContinuation($activity, null);
            label = 2;
            if (BuildersKt.withContext(main, block, this) == suspended) {
                return suspended;
            }
        }
        if (PhotoPreviewActivity.isSinglePage($activity)) {
            PhotoPreviewActivity.showSinglePage($activity);
        } else {
            PhotoPreviewActivity.getPageAdapter($activity)
                    .addPage(PhotoPreviewActivity.getContent($activity));
        }
        return Unit.INSTANCE;
    }

    public LoadPagesContinuation(PhotoPreviewActivity photoPreviewActivity, Bitmap bitmap, Continuation<? super LoadPagesContinuation> completion) {
        super(2, (Continuation) completion);
        this.$activity = photoPreviewActivity;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadPagesContinuation(this.$activity, this.$bitmap, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LoadPagesContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
