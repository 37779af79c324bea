/*
 * Coroutine body that saves a bitmap and then exports it. It first runs the LastPictureSaver
 * lambda with withContext on Dispatchers.getMain() and, only if that reports success, runs the
 * ImageSaver lambda the same way. The label field records which of the two withContext calls is
 * pending, so a resumption enters at the matching step. A failed save shows the activity's confirm
 * dialog and returns without the callback. Otherwise a non-empty export path is stored on the
 * activity and appended to SavedPictures, the DrawHelper is released if present, and the callback
 * then runs.
 */
package weltera;

import android.graphics.Bitmap;

import app.adapter.list.bind.StringDecoder;
import com.keyboard.shared.core.widget.SavedPictures;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class ImagePreviewActivity2$7$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Bitmap $bitmap;
    public final Function0<Unit> $callback;
    public final ImagePreviewActivity2 this$0;
    public int label;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.label;
        // emptyFlag stays 1, so the path test yields 1 for a null or empty path and 0 for a usable
        // one.
        int emptyFlag = 1;
        // label tells which withContext call the coroutine resumes from
        l1: {
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    // Label 2 means the coroutine resumed after the export, and the break skips to
                    // the path handling with $result holding the String.
                    ResultKt.throwOnFailure($result);
                    break l1;
                }
                // Label 1 means it resumed after the save, and it falls through to the Boolean
                // check with $result already set.
                ResultKt.throwOnFailure($result);
            } else {
                ResultKt.throwOnFailure($result);
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
                ImagePreviewActivity2$7$1$1 saveTask = new ImagePreviewActivity2$7$1$1(this.$bitmap, null);
                // label is set before withContext so that, if the call suspends, the next
                // invokeSuspend resumes at the save result.
                this.label = 1;
                $result = BuildersKt.withContext(dispatcher, saveTask, this);
                if ($result == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            // A false result means the save failed, and this path returns without invoking the
            // callback.
            if (!(Boolean) $result) {
                ImagePreviewActivity2.access$showConfirmDialog(this.this$0);
                return Unit.INSTANCE;
            }
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
            ImagePreviewActivity2$7$1$1_ exportTask = new ImagePreviewActivity2$7$1$1_(this.this$0, this.$bitmap, null);
            this.label = 2;
            $result = BuildersKt.withContext(dispatcher, exportTask, this);
            if ($result == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        String savePath = (String) $result;
        // For example, savePath "" selects emptyFlag 1, so nothing is recorded, while "x.png"
        // selects 0 and the path is stored and appended.
        if ((savePath != null && savePath.length() != 0 ? 0 : emptyFlag) == 0) {
            ImagePreviewActivity2.setSavedPath(this.this$0, savePath);
            SavedPictures.Companion.getInstance().append(savePath);
            DrawHelper $this$showConfirm = ImagePreviewActivity2.access$getDrawHelper(this.this$0);
            if ($this$showConfirm != null) {
                $this$showConfirm.release();
            }
        }
        // The callback runs whether or not a usable path came back, but only after a successful
        // save.
        this.$callback.invoke();
        return Unit.INSTANCE;
    }

    public ImagePreviewActivity2$7$1(ImagePreviewActivity2 activity, Function0<Unit> callback, Bitmap $bitmap, Continuation<? super ImagePreviewActivity2$7$1> $completion) {
        super(2, (Continuation) $completion);
        this.this$0 = activity;
        this.$callback = callback;
        this.$bitmap = $bitmap;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ImagePreviewActivity2$7$1(this.this$0, this.$callback, this.$bitmap, (Continuation) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ImagePreviewActivity2$7$1) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
