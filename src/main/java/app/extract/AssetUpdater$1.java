/*
 * Handles on the UI thread the outcome of the background task started by AssetUpdater.show. A true
 * result opens MusicPhotoFinishActivity with mode 2 and the prepared item. Any other result shows
 * a toast from a string resource. The optional callback then runs in both cases.
 */
package app.extract;

import android.app.Activity;

import bolts.Task;

import com.nornevio.llmbzly.R;
import com.music.MusicPhotoFinishActivity;

import app.core.common.toast.Toaster;

import bolts.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AssetUpdater$1<TTaskResult, TContinuationResult> implements Continuation<Boolean, Void> {
    public final Activity val$activity;
    public final Function0<Unit> val$callback;
    public final ListUtils val$config;

    public AssetUpdater$1(Activity activity, ListUtils listUtils, Function0<Unit> callback2) {
        this.val$activity = activity;
        this.val$config = listUtils;
        this.val$callback = callback2;
    }

    @Override
    public final Void then(Task<Boolean> task) {
        // areEqual against TRUE treats a null result like false, so a null result also takes the
        // toast branch.
        if (Intrinsics.areEqual(task.getResult(), Boolean.TRUE)) {
            MusicPhotoFinishActivity.INSTANCE.then(this.val$activity, 2, this.val$config);
        } else {
            Activity activity = this.val$activity;
            Toaster.show(activity, activity.getString(R.string.a60));
        }
        Function0<Unit> callback2 = this.val$callback;
        if (callback2 != null) {
            callback2.invoke();
        }
        return null;
    }
}
