/*
 * Downloads a picture through Glide, then either sets it as wallpaper straight away or first
 * passes the file through a background Callback2 task, and reports each stage to an optional
 * ApplyListener. One lazily created instance registers a broadcast receiver for results that
 * arrive later. When the setter's result has bit 256, setWallpaper parks the ResultListener under
 * its token in taskRecords. The receiver later finds that token, merges the flags, calls the
 * listener and drops the record. The taskRecords map is guarded by locking on itself, and the
 * volatile downloading flag is written by both the receiver and setWallpaper.
 */
package task;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Callable;

import app.wallpaper.core.apply.Callback2;
import app.wallpaper.core.menu.FileMaskResolver;
import app.wallpaper.core.menu.StringDecoder;
import app.wallpaper.setter.Picture;
import app.wallpaper.setter.WallpaperSetter;
import app.wallpaper.setter.task.MediaItem2;
import app.wallpaper.setter.task.AsyncTaskPool;
import app.AppContextHolder;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

 public final class WallpaperManager2 {
    /**
     * Every DownloadListener and immediate ResultListener callback is posted through this
     * main-looper handler, so listeners may touch UI whichever thread finished the work.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ServiceResultReceiver resultReceiver;
    /**
     * Maps a wallpaper token to its pending result record. Every put, get and remove locks the map
     * itself, because worker threads and the broadcast receiver both use it.
     */
    public final HashMap<String, TaskRecord> taskRecords;
    /**
     * Passed into WallpaperSetter.setWallpaper on each call. The receiver sets it when the merged
     * flags have none of the bits in 0x7e, and setWallpaper clears it when the setter result has
     * bit 128.
     */
    public volatile boolean downloading;
    /**
     * Read once when the class loads, so AppContextHolder must already hold a context by then.
     * Masking screenLayout keeps only its size-class bits.
     */
    public static final int screenSize = AppContextHolder.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    public static volatile WallpaperManager2 sInstance = null;
    public static final boolean debugEnabled = false;
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public final int getScreenSize() {
            return WallpaperManager2.getStoredScreenSize();
        }

        public final boolean isDebugEnabled() {
            return WallpaperManager2.isDebugLogging();
        }

        /**
         * Double-checked locking: the unlocked read is the fast path, and the second read inside
         * the lock stops two racing threads from each building an instance and registering two
         * receivers. Because sInstance is volatile, other threads see a fully constructed object.
         */
        public final WallpaperManager2 getInstance() {
            WallpaperManager2 it = WallpaperManager2.getStoredInstance();
            if (it == null) {
                synchronized (this) {
                    it = WallpaperManager2.getStoredInstance();
                    if (it == null) {
                        it = new WallpaperManager2(null);
                        WallpaperManager2.Companion companion = WallpaperManager2.companion;
                        WallpaperManager2.sInstance = it;
                    }
                }
            }

            return it;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * Registers the receiver on the application context for the life of the instance. On API 33
     * and later it passes RECEIVER_NOT_EXPORTED, which keeps broadcasts from other apps out. Older
     * versions use the two-argument form.
     */
    public WallpaperManager2() {
        this.resultReceiver = new ServiceResultReceiver();
        this.taskRecords = new HashMap<String, TaskRecord>();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.nornevio.llmbzly.action.SERVICE_CHANGE_RESULT");
        Context context = AppContextHolder.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this.resultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this.resultReceiver, intentFilter);
        }
    }

    public WallpaperManager2(DefaultConstructorMarker marker) {
        this();
    }

    public static final HashMap getTaskRecords(WallpaperManager2 manager) {
        return manager.taskRecords;
    }

    public static final Handler getMainHandler(WallpaperManager2 manager) {
        return manager.mainHandler;
    }

    public static final int getStoredScreenSize() {
        return screenSize;
    }

    /**
     * Tolerates a null listener, so downloadWallpaper can be called with no listener at all.
     */
    public static final void dispatchStart(DownloadListener listener) {
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * Does no null check. setWallpaper posts this only after checking its listener for null.
     */
    public static final void notifyResult(ResultListener listener, String token, int flags) {
        listener.onResult(token, flags);
    }

    public static final WallpaperManager2 getStoredInstance() {
        return sInstance;
    }

    // Tells the registered change listener, if still alive, that the wallpaper changed.
    public static final void notifyWallpaperChanged() {
        // Both the weak reference and its target may be missing. If either is missing, the method
        // does nothing.
        WeakReference<app.wallpaper.setter.BaseCallback.Callback2> reference = MediaItem2.initialized.INSTANCE().KEY_TAG();
        if (reference != null) {
            app.wallpaper.setter.BaseCallback.Callback2 changeListener = reference.get();
            if (changeListener != null) {
                changeListener.onWallpaperChanged(true);
            }
        }
    }

    public static final boolean isDebugLogging() {
        return debugEnabled;
    }


    /**
     * ApplyCallback captures the activity, picture, mode and flags, because the follow-up work
     * happens in later callbacks. The flow is download, then ApplyCallback.onSuccess, then either
     * a direct set or runTask.
     */
    public final void applyWallpaper(Activity activity, final Picture picture, final ApplyListener listener, int mode, int flags) {
        final String url = picture.getUrl();
        ApplyCallback callback = new ApplyCallback(listener, picture, activity, mode, flags);
        this.downloadWallpaper(url, callback);
    }

    /**
     * The listener's onStart is posted to the main thread before the download begins, so it runs
     * ahead of onFinish, onSuccess or onError. All DownloadListener callbacks from here run on the main
     * thread.
     */
    public final void downloadWallpaper(final String url, final DownloadListener listener) {
        this.mainHandler.post(new Runnable() {
            public final void run() {
                dispatchStart(listener);
            }
        });
        // downloadOnly makes Glide fetch into its disk cache and return a File instead of a
        // decoded image.
        Glide.with(AppContextHolder.getContext())
                .downloadOnly()
                .load(url)
                .into(new CustomTarget<File>() {
                    // onFinish comes before onError, so a listener can close progress UI before it
                    // handles the error.
                    public static final void notifyFailed(DownloadListener listener, Drawable errorDrawable, String url){
                        if (listener != null) {
                            listener.onFinish();
                        }
                        if (listener != null) {
                            listener.onError(errorDrawable, "load " + url + " failed");
                        }

                    };
                    // As on failure, onFinish always comes first, then onSuccess gets the cached
                    // file.
                    public static final void notifySuccess(DownloadListener listener, File resource){
                        if (listener != null) {
                            listener.onFinish();
                        }
                        if (listener != null) {
                            listener.onSuccess(resource);
                        }

                    };
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);

                        // Glide may call this off the main thread, so delivery is posted to
                        // mainHandler.
                        getMainHandler( WallpaperManager2.this).post(() -> notifyFailed(listener, errorDrawable, url));
                    }

                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        // The cache file can vanish before this runs. That case goes down the
                        // failure path and yields onFinish then onError, never onSuccess.
                        if (!resource.exists()) {
                            this.onLoadFailed((Drawable)null);
                        } else {
                            getMainHandler( WallpaperManager2.this).post(() -> notifySuccess(listener, resource));
                        }
                    }

                    // Only a File is held, so there is nothing to release when the request is
                    // cleared.
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    /**
     * Bits of mask reset defaults: bit 8 sets mode to 3 and bit 16 sets flags to 0. For example,
     * mask 24 calls applyWallpaper with mode 3 and flags 0, whatever values were passed.
     */
    public static void applyWallpaper$default(WallpaperManager2 manager, Activity activity, Picture picture, ApplyListener listener, int mode, int flags, int mask, Object unused) {
        if ((mask & 8) != 0) {
            mode = 3;
        }

        if ((mask & 16) != 0) {
            flags = 0;
        }

        manager.applyWallpaper(activity, picture, listener, mode, flags);
    }

    /**
     * Builds a Callback2 with the file, token, flags, mask and mode, and runs it on the shared
     * AsyncTaskPool executor. Progress and outcome come back through the listener's
     * Callback2.Callback methods.
     */
    public final void runTask(File file, String token, Callback2.Callback listener, int mode, int flags, int mask) {
        Callback2 task = new Callback2();
        task.setFile(file);
        task.setToken(token);
        task.setFlags(flags);
        task.setMask(mask);
        task.setMode(mode);
        task.setListener(listener);
        task.executeOnExecutor(AsyncTaskPool.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * The record holds the listener only weakly, so a parked listener does not keep its owner
     * alive. A second call with the same token replaces the earlier record.
     */
    public final void registerTask(ResultListener listener, String token, int flags) {
        TaskRecord task = new TaskRecord( listener);
        task.setResultFlags(flags);
        task.setToken(token);
        synchronized (this.taskRecords) {
            this.taskRecords.put(token, task);
        }
    }

    /**
     * Must run off the main thread, since the setter does the real work here. The returned int is
     * a bit set that drives the steps below.
     */
    @WorkerThread
    public final void setWallpaper(Activity activity, File localFile, int targetFlag, int flags, ResultListener listener, String token,  String caller) throws IOException {
        int result = WallpaperSetter.INSTANCE.setWallpaper(activity ,  localFile,  flags,  targetFlag, caller, downloading ,token);
        // True when bit 2 or bit 4 is set. For example, result 4 posts a change notice and result
        // 1 does not.
        if ((result & 6) > 0) {
            getMainHandler( this).post(WallpaperManager2::notifyWallpaperChanged);
        }

        if (listener != null) {
            // Bit 128 in the result clears the downloading state that ServiceResultReceiver sets.
            if ((result & 128) > 0) {
                downloading = false;
            }

            // Bit 256 means the outcome arrives later by broadcast. The listener is parked under
            // the token until ServiceResultReceiver answers. Without that bit, the result is delivered at
            // once.
            if ((result & 256) > 0) {
                this.registerTask(listener, token, result);
            } else {
                // Posts the setter's raw result, not merged with anything, under the caller's
                // token.
                getMainHandler( this).post(() -> notifyResult(listener, token, result));
            }
        }
    }

    /**
     * Mask bit 64 replaces caller with null. ApplyCallback passes mask 64 and a null caller, so
     * caller is null either way on that path.
     */
    public static void setWallpaper$default(WallpaperManager2 manager, Activity activity, File file, int targetFlag, int flags, ResultListener listener, String token, String caller, int mask, Object unused) throws IOException {
        if ((mask & 64) != 0) {
            caller = (String)null;
        }

        manager.setWallpaper(activity, file, targetFlag, flags, listener, token, caller);
    }

    /**
     * Connects the download callbacks and Callback2 task callbacks to an optional ApplyListener.
     * Every listener call is null-checked because the listener may be null.
     */
    public class ApplyCallback implements DownloadListener, Callback2.Callback {
        public String fileName;
        public final ApplyListener listener;
        public final Picture picture;
        public final Activity activity;
        public final int mode;
        public final int flags;

        public final String getFileName() {
            return this.fileName;
        }


        public final Picture getPicture() {
            return this.picture;
        }

        @Override
        public void onSuccess(final File file) {
            final ApplyListener currentListener = this.listener;

            WallpaperManager2 wallpaperManager = WallpaperManager2.this;
            if (currentListener != null) {
                currentListener.onSuccess(file);
            }
            Task.callInBackground(new Callable<Unit>() {
                public final Unit call() throws IOException {
                    // Only the low two bits of mode decide the route. Mode 2 or 6 gives 2 and sets
                    // the downloaded file directly, with flags 2 and the picture URL as token. The
                    // default mode 3 gives 3 and goes through runTask with fileName as token, and
                    // onTaskSuccess later sets the result.
                    if ((mode & 3) == 2 ) {
                        setWallpaper$default(wallpaperManager,activity, file, mode,2,listener , picture.getUrl(),null,64,null);
                    } else {
                        runTask(file, fileName, ApplyCallback.this, mode, flags, FileMaskResolver.getMask(file));
                    }

                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public void onStart() {
            ApplyListener  currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onStart();
            }

        }

        @Override
        public void onFinish() {
            ApplyListener  currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onFinish();
            }

        }

        /**
         * The listener sees the download message with a fixed suffix. Afterwards onResult is also
         * sent with the picture URL and flags 0, so code waiting on onResult learns the attempt
         * ended.
         */
        @Override
        public void onError(Drawable errorDrawable, String msg) {
            ApplyListener  currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onError(errorDrawable, Intrinsics.stringPlus(msg , ",interrupt on downloading the wallpaper"));
            }

            if (WallpaperManager2.companion.isDebugEnabled()) {
                android.util.Log.e("CustomWallpaperManager", Intrinsics.stringPlus(msg , ",interrupt on downloading the wallpaper"));
            }

            currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onResult(picture.getUrl(), 0);
            }

        }

        @Override
        public void onPrepare() {
            ApplyListener  currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onPrepare();
            }

        }

        @Override
        public void onPause() {
            ApplyListener  currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onPause();
            }

        }

        @Override
        public void onTaskSuccess(File file) {

            ApplyListener  currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onTaskSuccess( file);
            }

            if (file != null && file.exists()) {

                WallpaperManager2 wallpaperManager = WallpaperManager2.this;
                Task.callInBackground(new Callable<Unit>() {
                    public final Unit call() throws IOException {
                        setWallpaper$default(wallpaperManager,activity, file, mode,2,listener , picture.getUrl(),null,64,null);

                        return Unit.INSTANCE;
                    }
                });

            } else {
                if (WallpaperManager2.companion.isDebugEnabled()) {
                    android.util.Log.e("CustomWallpaperManager", "onTaskSuccess()-> wallpaper file not exist");
                }

                currentListener = this.listener;
                if (currentListener != null) {
                    currentListener.onResult(this.picture.getUrl(), 0);
                }
            }

        }

        @Override
        public void onTaskFailed(String reason) {
            if (WallpaperManager2.companion.isDebugEnabled()) {
                android.util.Log.e("CustomWallpaperManager", Intrinsics.stringPlus( "onTaskFailed-> set wallpaper failed :", reason));

            }

            ApplyListener  currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onTaskFailed(reason);
            }

            currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onResult(this.picture.getUrl(), 0);
            }
        }


        /**
         * fileName comes from the picture's URL and key and serves as the token handed to runTask.
         * The picture URL, not fileName, is the token for setWallpaper and for the failure
         * onResult calls.
         */
        public ApplyCallback( ApplyListener listener, Picture picture, Activity activity, int mode, int flags) {
            this.listener = listener;
            this.picture = picture;
            this.activity = activity;
            this.mode = mode;
            this.flags = flags;
            this.fileName = "";
           this.fileName =  StringDecoder.jpegQuality.encode(picture.getUrl(), this.picture.getKey());
        }

    }

    public final class ServiceResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            ResultListener result = null;
            // areEqual tolerates null, so a null intent or action fails the match and the
            // broadcast is ignored.
            if( Intrinsics.areEqual( intent == null ? null : intent.getAction(),"com.nornevio.llmbzly.action.SERVICE_CHANGE_RESULT") ) {
                String token = intent.getStringExtra("wallpaper_token");
                // A missing token becomes an empty string, which the isEmpty check below rejects.
                if (token == null) {
                    token = "";
                }

                // Only tokens parked earlier by registerTask can match a record.
                if (!TextUtils.isEmpty( token ) && AppContextHolder.getContext() != null) {
                    int flags = intent.getIntExtra("service_result", 0);
                    TaskRecord record;
                    synchronized (taskRecords) {
                        record = (TaskRecord) getTaskRecords( WallpaperManager2.this ).get(token);
                    }
                    if (record != null) {
                        WeakReference<ResultListener> reference = record.getListenerRef();
                        if (reference != null) {
                            result = reference.get();
                        }
                    }

                    // If no record exists, or its weakly held listener has been collected, the
                    // record is dropped and nothing is delivered.
                    if (record == null || result == null) {
                        synchronized (taskRecords) {
                            getTaskRecords( WallpaperManager2.this).remove(token);
                        }
                        return;
                    }

                    // Merges the broadcast flags with the setter result stored at registration.
                    // For example, stored 256 and broadcast 2 give 258, and 258 & 0x7e is 2, so
                    // downloading is left alone. Broadcast 1 gives 257, and 257 & 0x7e is 0, so
                    // downloading becomes true.
                    flags |= record.getResultFlags();
                    if ((flags & 0x7e) == 0) {
                        downloading = true;
                    }

                    // Called on the thread onReceive runs on. For a receiver registered without a
                    // handler, that is the main thread.
                    result.onResult(token, flags);


                    // Removing the record after delivery answers each token at most once. A
                    // repeated broadcast with the same token finds no record and returns early.
                    synchronized (taskRecords) {
                        getTaskRecords( WallpaperManager2.this).remove(token);
                    }
                } else if (WallpaperManager2.companion.isDebugEnabled()) {
                    android.util.Log.e("CustomWallpaperManager", "invalid token: null");
                }
            }

        }
    }

    /**
     * Holds what the receiver needs for one pending token: the setter's result flags and a weak
     * reference to the listener.
     */
    public final class TaskRecord {
        public int resultFlags;
        public WeakReference<ResultListener> listenerRef;

        public final void setResultFlags(int resultFlags) {
            this.resultFlags = resultFlags;
        }

        public final void setToken(String token) {
        }

        public final WeakReference<ResultListener> getListenerRef() {
            return this.listenerRef;
        }

        public final int getResultFlags() {
            return this.resultFlags;
        }

        public TaskRecord( ResultListener listener) {
            this.listenerRef = new WeakReference<>(listener);
        }
    }

    public interface DownloadListener {
        void onStart();
        void onFinish();
        void onError(Drawable errorDrawable, String msg) ;
        void onSuccess(File file);
    }

    /**
     * Receives a token and a bit set of flags. The flags are either the setter's raw result or,
     * for deferred results, that result merged with the broadcast's flags.
     */
    public interface ResultListener {

         void onResult(String token, int flags);
    }

    /**
     * Every callback defaults to doing nothing except onFinish, which is abstract, so a subclass
     * only has to supply onFinish.
     */
    public abstract static class ApplyListener implements ResultListener, Callback2.Callback, DownloadListener {
        @Override
        public void onPrepare() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onError(Drawable errorDrawable, String msg) {
        }

        @Override
        public void onResult(String token, int flags) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onTaskSuccess(File file) {
        }

        @Override
        public void onTaskFailed(String reason) {
        }

        @Override
        public void onSuccess(File file) {
        }

        @Override
        public abstract void onFinish();
    }
}
