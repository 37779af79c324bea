/*
 * Runs one of two coroutine bodies for PhotoPreviewActivity, picked by which constructor built it.
 * The bitmap form decodes text from the bitmap and stores it. If pages are already loaded, it hops
 * to the main dispatcher with FirstPageContinuation and stops. Otherwise it records the content as
 * page 0, hops there with ShowLoadingContinuation, then shows the single page or appends it to the
 * page adapter. The pages-flow form never suspends: it resets view state, reports the error when
 * no list arrived, and hands the thumbnail adapter the video or photo list.
 */
package weltera;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.List;

import app.adapter.list.bind.StringDecoder;
import common.util.text.decode.image.scan.BitmapDecoder;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

// Reads the text of the code in a picture into the screen's pages; or, in its pages-flow form,
// shows what a list of pages loaded (or its error) and hands the thumbnails their pages.
public final class LoadPagesContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Non-null selects the pages-flow body; the bitmap constructor leaves it null and the pair
     * constructor leaves $bitmap null.
     */
    public final Pair<Pair<String, Integer>, List<PhotoPreviewActivity.PageItem>> $pagesFlow;
    public int label;
    public final PhotoPreviewActivity $activity;
    public final Bitmap $bitmap;

    @Override
    public final Object invokeSuspend(Object result) {
        if ($pagesFlow != null) {
            return showPagesFlow(result);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = label;
        // state 1: resumed after FirstPageContinuation, state 2: after ShowLoadingContinuation
        if (state != 0) {
            // That path has nothing after its withContext call, so it returns Unit without
            // reaching the page display below.
            if (state == 1) {
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            if (state != 2) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // State 2 falls out of the branch into the display step below, the same step the
            // non-suspending path reaches.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            String text = BitmapDecoder.decode($activity, $bitmap, false);
            // A null or empty read finishes the activity and shows a message, yet execution still
            // goes on to the isPagesLoaded check and the steps after it.
            if (text == null || text.length() == 0) {
                $activity.finish();
                PhotoPreviewActivity.showMessage($activity, StringDecoder.decode(""));
            } else {
                // Stores the decoded text, which getContent later returns for page 0 and for the
                // display step.
                PhotoPreviewActivity.setContent($activity, text);
            }
            if (PhotoPreviewActivity.isPagesLoaded($activity)) {
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                MainCoroutineDispatcher main = Dispatchers.getMain();
                FirstPageContinuation block = new FirstPageContinuation($activity, null);
                // label is set before withContext so a later resume lands in state 1; if
                // withContext completes without suspending, the method returns Unit right here.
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
        // Reached once ShowLoadingContinuation has finished, either inline or after resuming in
        // state 2.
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
        this.$pagesFlow = null;
    }

    /**
     * In the pair, the first element holds a message and an error code and the second the loaded
     * list; either may be null.
     */
    public LoadPagesContinuation(PhotoPreviewActivity photoPreviewActivity, Pair<Pair<String, Integer>, ? extends List<PhotoPreviewActivity.PageItem>> result, Continuation<? super LoadPagesContinuation> completion) {
        super(2, (Continuation) completion);
        this.$activity = photoPreviewActivity;
        this.$bitmap = null;
        this.$pagesFlow = (Pair<Pair<String, Integer>, List<PhotoPreviewActivity.PageItem>>) (Pair) result;
    }

    public final Object showPagesFlow(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body has no suspension point, so only label 0 is valid; any other value reaches the
        // throw at the end.
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            PhotoPreviewActivity.resetViewState(this.$activity);
            // A null list marks a failure: codes -999 and -992 set result state 2 and make the top
            // bar visible (0 is View.VISIBLE), while any other or missing code logs and shows the
            // message.
            if (this.$pagesFlow.getSecond() == null) {
                Pair<String, Integer> nested = this.$pagesFlow.getFirst();
                Integer errorCode = (Integer) (nested == null ? null : nested.getSecond());
                if ((errorCode != null && errorCode.intValue() == -999) || (errorCode != null && errorCode.intValue() == -992)) {
                    PhotoPreviewActivity.setResultState(this.$activity, 2);
                    this.$activity.getTopBar().setVisibility(0);
                } else {
                    PhotoPreviewActivity photoPreviewActivity = this.$activity;
                    Pair<String, Integer> nested2 = this.$pagesFlow.getFirst();
                    String str = (String) (nested2 == null ? null : nested2.getFirst());
                    Log.d("LoadPages", String.valueOf(str));
                    PhotoPreviewActivity.showMessage(photoPreviewActivity, str);
                }
            }
            PhotoPreviewActivity.PageAdapter thumbAdapter = PhotoPreviewActivity.getPageAdapter(this.$activity);
            // Without an adapter the method returns without setting pages; the error handling
            // above has already run.
            if (thumbAdapter != null) {
                List<PhotoPreviewActivity.PageItem> pages;
                if (PhotoPreviewActivity.isVideoMode(this.$activity)) {
                    pages = this.$activity.getVideos();
                } else {
                    // the first loaded item decides between the two lists; with none, the photos
                    Boolean firstFlag = null;
                    List<PhotoPreviewActivity.PageItem> items = this.$pagesFlow.getSecond();
                    if (items != null && !items.isEmpty()) {
                        PhotoPreviewActivity.PageItem first = items.get(0);
                        if (first != null) {
                            firstFlag = Boxing.boxBoolean(first.isVideo());
                        }
                    }
                    // areEqual with boxed true picks videos only for a non-null first item whose
                    // isVideo is true; a null first item leaves the flag null and so also gives
                    // the photos.
                    pages = Intrinsics.areEqual(firstFlag, Boxing.boxBoolean(true)) ? this.$activity.getVideos() : this.$activity.getPhotos();
                }
                thumbAdapter.setPages(pages);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The copy keeps the mode: the pages-flow pair if set, otherwise the bitmap.
        return (Continuation<Unit>) (Continuation) ($pagesFlow != null ? new LoadPagesContinuation(this.$activity, this.$pagesFlow, (Continuation) completion)
                : new LoadPagesContinuation(this.$activity, this.$bitmap, (Continuation) completion));
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LoadPagesContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
