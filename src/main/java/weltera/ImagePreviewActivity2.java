/*
 * Shows a preview of one image inside a hosted fragment and runs the download flow for the
 * wallpaper the repository marks as current. initView creates or reuses the DrawHelper fragment
 * and chains the notice and tip dialogs. loadImage reads the intent extras and picks a path by
 * open mode: either a background check coroutine or a filtered bitmap built by prepareBitmap, both
 * of which end in download. download is a suspend state machine on the activity's main-thread
 * scope: it shows the loading dialog, may send the user to the purchase page, requests a download
 * address and fetches it under a timeout. The scope, the loading dialog and the confirm dialog are
 * shared fields that onDestroy tears down, and onNewIntent replaces the scope before reloading.
 */
package weltera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import bolts.Task;

import java.util.List;
import java.util.concurrent.ExecutionException;

import app.ads.core.BannerAd;
import app.image.core.fetch.ImageFetcher;
import weltera.BitmapChangeListener;
import app.image.core.loader.base.data.ImageProcessor;
import app.imaging.core.gl.engine.filter.FilterFactory;
import app.imaging.core.gl.engine.filter.PresetFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import app.core.base.vip.VipManager;
import app.main.core.module.AdIdConfig;
import app.adapter.list.bind.StringDecoder;
import app.core.common.base.events.ViewEventBus;
import org.greenrobot.eventbus.EventBus;
import app.main.core.module.net.ApiException;
import app.core.common.feature.analytics.BaseCallback;
import app.main.core.module.wallpaper.DisplayUtil;
import app.main.core.module.wallpaper.DownloadInfo;
import app.main.core.module.wallpaper.WallpaperItem;
import app.main.core.module.wallpaper.WallpaperRepository;
import app.main.core.module.wallpaper.WallpaperResult;
import app.main.core.module.wallpaper.dialog.AdCacheManager;
import app.main.core.module.wallpaper.dialog.ConfirmAlertDialog;
import app.main.core.module.wallpaper.dialog.NoticeDialog;
import app.main.core.module.wallpaper.dialog.TipDialog;
import app.main.core.module.wallpaper.ui.BasePreviewFragment;
import weltera.DrawHelper;
import androidx.fragment.app.DialogFragment;
import app.core.common.toast.Toaster;
import app.main.core.util.helper.BitmapUtils;
import app.main.core.util.helper.DialogUtils;
import app.ad.slot.adlist.ad.AbstractCacheBase;

import app.AppContextHolder;
import lib.utils.common.util.NetworkUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.TimeoutKt;

public final class ImagePreviewActivity2 extends BaseActivity {
    /**
     * When true, onDestroy skips its exit analytics event; onDestroy resets it to false, so one
     * setting covers one destruction only.
     */
    public static boolean skipExitReport;
    /**
     * Shared by all instances and read or written only through the Companion accessors.
     */
    public static String currentSource = "";
    public static final Companion Companion = new Companion(null);
    /**
     * Kept so dismissConfirmDialog can close the dialog it opened; nulled after each dismissal.
     */
    public ConfirmAlertDialog confirmDialog;
    public DrawHelper drawHelper;
    /**
     * Set just before the download address is requested and subtracted from the current time to
     * report elapsed milliseconds on failures.
     */
    public long downloadStartTime;
    public String savedPath = "";
    /**
     * At most one loading dialog is referenced at a time, because showLoading dismisses the
     * previous one before creating another.
     */
    public AdCacheManager loadingDialog;
    public String imageUrl = "";
    /**
     * Stays -1 until read from the intent; loadImage's bitmap path needs a value above 0, and
     * loadBitmap skips the preset filter when it equals the original filter's id.
     */
    public int filterType = -1;
    public String sourceId = "";
    public String openMode = "";
    /**
     * A cancelled scope starts no new coroutines, so after onDestroy or the loading dialog's close
     * cancels it, only onNewIntent's fresh scope lets loading run again.
     */
    public CoroutineScope scope = CoroutineScopeKt.MainScope();
    /**
     * Used both to open the purchase page and to recognise its result in onActivityResult, so the
     * two must stay equal.
     */
    public final int requestCode;

    public ImagePreviewActivity2() {
        requestCode = 1;
    }

    public static final void setSavedPath(ImagePreviewActivity2 activity, String path) {
        activity.savedPath = path;
    }

    public static final CoroutineScope access$getScope(ImagePreviewActivity2 activity) {
        return activity.scope;
    }

    // Fetches the image bytes, decodes them and applies the processor's and the selected filter.
    public static final Bitmap loadBitmap(ImagePreviewActivity2 activity) throws InterruptedException,
            ExecutionException {
        // get() blocks until the fetch finishes, so this must run off the main thread;
        // prepareBitmap calls it through Task.callInBackground.
        BitmapChangeListener fetchResult = (BitmapChangeListener) ImageFetcher.getInstance()
                .fetch(activity.imageUrl).get();
        byte[] content = fetchResult.getBytes();
        ImageProcessor callback = fetchResult.getProcessor();
        Bitmap bitmap;
        // An enabled processor decodes the bytes itself and then applies its own filter and
        // overlay in that order; the overlay is skipped if decoding gave null.
        if (callback != null && callback.isEnabled()) {
            bitmap = callback.decode(content);
            if (callback.getFilter() != null) {
                bitmap = activity.applyFilter(callback.getFilter(), bitmap);
            }
            if (callback.getOverlayFilter() != null && bitmap != null) {
                bitmap = activity.applyFilter(callback.getOverlayFilter(), bitmap);
            }
        } else if (content != null) {
            // Without an enabled processor the bytes are decoded sampled down to the real screen
            // size, for example bounded by 1080 by 2340 pixels on such a display, which keeps
            // large images from using full-resolution memory.
            Point point = activity.getScreenSize();
            bitmap = BitmapUtils.decodeSampled(content, point.x, point.y, true);
        } else {
            bitmap = null;
        }
        // The preset filter is applied last, on top of any processor filters, and only when the
        // type differs from the original filter's id and both the bitmap and the filter exist;
        // otherwise the bitmap is returned as decoded.
        PresetFilter presetFilter = FilterFactory.Companion.createFilter(activity,
                activity.filterType);
        return activity.filterType != FilterFactory.Companion.getOriginal().id
                && bitmap != null && presetFilter != null
                ? activity.applyFilter(presetFilter, bitmap) : bitmap;
    }

    public static final void access$showLoading(ImagePreviewActivity2 activity, String name, int type,
            double progress) {
        activity.showLoading(name, type, progress);
    }

    public static final void access$dismissConfirmDialog(ImagePreviewActivity2 activity) {
        activity.dismissConfirmDialog();
    }

    public static final void access$setCurrentSource$cp(String source) {
        currentSource = source;
    }

    public static final DrawHelper access$getDrawHelper(ImagePreviewActivity2 activity) {
        return activity.drawHelper;
    }

    public static final void access$showToast(ImagePreviewActivity2 activity, CharSequence str) {
        activity.showToast(str);
    }

    /**
     * Bit 1 of the mask means the caller left reload unspecified, so false is used; onNewIntent
     * passes mask 1, so its reload argument has no effect.
     */
    public static void loadImage$default(ImagePreviewActivity2 activity, boolean reload, int mask,
            Object marker) {
        activity.loadImage((mask & 1) != 0 ? false : reload);
    }

    public static final void access$dismissLoading(ImagePreviewActivity2 activity) {
        activity.dismissLoading();
    }

    public static final void access$showConfirmDialog(ImagePreviewActivity2 activity) {
        activity.showConfirmDialog();
    }

    public static final String access$getCurrentSource$cp() {
        return currentSource;
    }

    public static final void access$setSourceId(ImagePreviewActivity2 activity, String id) {
        activity.sourceId = id;
    }

    public static final int access$getRequestCode(ImagePreviewActivity2 activity) {
        return activity.requestCode;
    }

    public static final String access$getSourceId(ImagePreviewActivity2 activity) {
        return activity.sourceId;
    }

    public static final void access$showTipIfNeeded(ImagePreviewActivity2 activity) {
        activity.showTipIfNeeded();
    }

    public static final void access$setSkipExitReport$cp(boolean skip) {
        skipExitReport = skip;
    }

    public static final void access$download(ImagePreviewActivity2 activity, boolean reload,
            Function1 onSuccess, Function0 onFailure) {
        activity.download(reload, onSuccess, onFailure);
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default closing animation with a slide to the right; done after
        // super.finish so it applies to this exit.
        overridePendingTransition(0, android.R.anim.slide_out_right);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A successful return from the purchase page reloads with reload
        // true, which keeps the current url, filter and source id and skips the purchase step in
        // download.
        if (resultCode == -1 && requestCode == this.requestCode) {
            loadImage(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is set up before the opening fade transition is requested.
        initView();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onDestroy() {
        // Logs an exit event unless another part of the app set skipExitReport for this
        // destruction.
        if (!skipExitReport) {
            BaseCallback.logEvent$default(StringDecoder.decode(""),
                    null, null, null, null, null,
                    StringDecoder.decode(""),
                    null, null, null, null, null, null, null, null, null, null, 131006, null);
        }
        // Cancelling the scope stops any running check or download coroutine so its callbacks
        // cannot touch dialogs or views after the activity is gone.
        CoroutineScopeKt.cancel(scope, (java.util.concurrent.CancellationException) null);
        dismissConfirmDialog();
        dismissLoading();
        // Reset here so a skip request never leaks into a later instance's destruction.
        skipExitReport = false;
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new scope is needed because the old one may have been cancelled by the loading
        // dialog's close handler.
        scope = CoroutineScopeKt.MainScope();
        // setIntent must precede loadImage, which reads all its extras from getIntent.
        setIntent(intent);
        loadImage$default(this, false, 1, null);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setupBanner() {
        // The same preview slot id is given as primary and secondary banner id.
        BannerAd bannerAd = BannerAd.with(this);
        bannerAd.setPrimaryId(AdIdConfig.getId(AdIdConfig.Keys.APP, AdIdConfig.Keys.PREVIEW));
        bannerAd.setSecondaryId(AdIdConfig.getId(AdIdConfig.Keys.APP, AdIdConfig.Keys.PREVIEW));
        bannerAd.setBackgroundColor(com.nornevio.llmbzly.R.color.ai);
        bannerAd.load();
    }

    /**
     * Shows the notice dialog when the repository asks for it and defers the tip until the notice
     * closes, so the two dialogs never appear together; without a notice the tip check runs at
     * once.
     */
    public final void showNoticeIfNeeded() {
        if (WallpaperRepository.Companion.getInstance().shouldShowNotice()) {
            NoticeDialog dialog = NoticeDialog.Companion.newInstance();
            dialog.setOnCloseListener(new Function0() {
                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                public void execute() {
                    ImagePreviewActivity2.access$showTipIfNeeded(ImagePreviewActivity2.this);
                }
            });
            dialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
        } else {
            showTipIfNeeded();
        }
    }

    /**
     * Uses getRealSize on API 17 and above, which includes system bars; older versions fall back
     * to getSize, which excludes them.
     */
    public final Point getScreenSize() {
        Display display = getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(screenSize);
        } else {
            display.getSize(screenSize);
        }
        return screenSize;
    }

    /**
     * Renders the bitmap through the filter into an off-screen pixel buffer of the same width and
     * height, then reads the result back. The filter, the uploaded image and the buffer are
     * released afterwards, so a filter object passed here cannot be used again. If rendering runs
     * out of memory, the unfiltered source is returned.
     */
    public final Bitmap applyFilter(GPUImageFilter filter, Bitmap src) {
        try {
            GPUImageRenderer coder = new GPUImageRenderer(filter);
            PixelBuffer callback = new PixelBuffer(src.getWidth(), src.getHeight());
            callback.setRenderer(coder);
            coder.setImageBitmap(src, false);
            Bitmap processedBitmap = callback.getBitmap();
            filter.destroy();
            coder.deleteImage();
            callback.destroy();
            src = processedBitmap;
        } catch (OutOfMemoryError e) {
            // Keep the unfiltered bitmap when there is not enough memory.
        }
        return src;
    }

    /**
     * Closes any loading dialog first, then shows a confirm dialog whose confirm action closes it
     * and logs an event that records whether the user is VIP; the second action is a shared
     * singleton callback.
     */
    public final void showConfirmDialog() {
        dismissLoading();
        String title = getApplicationContext().getString(com.nornevio.llmbzly.R.string.a2_);
        String message = getApplicationContext().getString(com.nornevio.llmbzly.R.string.a29);
        final class OnConfirm extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                ImagePreviewActivity2.access$dismissConfirmDialog(ImagePreviewActivity2.this);
                BaseCallback.logEvent$default(StringDecoder.decode(""),
                        StringDecoder.decode(VipManager.INSTANCE.isVip()
                        ? "" : ""), null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, 131068, null);
            }

            public OnConfirm() {
                super(0);
            }
        }
        DialogUtils.show(confirmDialog = new ConfirmAlertDialog(this,
                title, message, new OnConfirm(), ImagePreviewActivity2$6.INSTANCE));
        // The hosted fragment's onResume is invoked directly here, as it is when the loading
        // dialog closes.
        BasePreviewFragment fragment = drawHelper;
        if (fragment != null) {
            fragment.onResume();
        }
    }

    public final void showLoading(String name, int type, double progress) {
        // Because dismissLoading always nulls loadingDialog, the following null check always
        // passes and every call builds a new dialog with the given name, type and progress.
        dismissLoading();
        if (loadingDialog == null) {
            final class OnLoadingClosed extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                /**
                 * Closing the loading dialog resumes the fragment and cancels the whole scope,
                 * which aborts an in-progress check or download.
                 */
                public final void execute() {
                    BasePreviewFragment fragment = ImagePreviewActivity2.access$getDrawHelper(ImagePreviewActivity2.this);
                    if (fragment != null) {
                        fragment.onResume();
                    }
                    CoroutineScopeKt.cancel(ImagePreviewActivity2.access$getScope(ImagePreviewActivity2.this),
                            (java.util.concurrent.CancellationException) null);
                }

                public OnLoadingClosed() {
                    super(0);
                }
            }
            AdCacheManager dialog = AdCacheManager.Companion.newInstance(name,
                    type, progress, new OnLoadingClosed());
            dialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
            loadingDialog = dialog;
        }
    }

    public final long getDownloadStartTime() {
        return downloadStartTime;
    }

    /**
     * Reads the orientation extra, default 0. If it equals DisplayUtil's finish orientation, the
     * activity finishes and posts event 9 with value 1 instead of building any view.
     */
    public final void initView() {
        int screenOrientation = getIntent()
                .getIntExtra(DisplayUtil.getOrientationExtra(), 0);
        if (DisplayUtil.getFinishOrientation() == screenOrientation) {
            finish();
            EventBus.getDefault().post(new ViewEventBus.Event<>(9, Integer.valueOf(1)));
            return;
        }
        // Looking the fragment up by its class-name tag reuses the instance the fragment manager
        // restored after recreation, so no second DrawHelper is added.
        Fragment fragment = getSupportFragmentManager()
                .findFragmentByTag(DrawHelper.class.getSimpleName());
        drawHelper = fragment == null ? new DrawHelper() : (DrawHelper) fragment;
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(""), screenOrientation);
        Fragment target = drawHelper;
        if (target != null) {
            target.setArguments(bundle);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        DrawHelper fragmentToShow = drawHelper;
        Intrinsics.checkNotNull(fragmentToShow);
        // replace uses the same tag as the lookup above, so the next recreation finds this
        // fragment again.
        transaction.replace(com.nornevio.llmbzly.R.id.a51, fragmentToShow,
                DrawHelper.class.getSimpleName()).commit();
        showNoticeIfNeeded();
    }

    public final void showToast(CharSequence str) {
        Toaster.show(AppContextHolder.getContext(), str, 0, 17, 0, 0);
    }

    /**
     * With reload false the url, filter type and source id are re-read from the intent; with
     * reload true the current values are kept, but the open mode is read again every time.
     */
    public final void loadImage(boolean reload) {
        String mode = "";
        if (!reload) {
            String url = getIntent().getStringExtra(StringDecoder.decode(""));
            imageUrl = url == null ? "" : url;
            filterType = getIntent().getIntExtra(StringDecoder.decode(""), -1);
            String source = getIntent().getStringExtra(StringDecoder.decode(""));
            sourceId = source == null ? "" : source;
        }
        String stringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
        if (stringExtra != null) {
            mode = stringExtra;
        }
        openMode = mode;
        // Only the two recognised open modes start loading; any other mode, including a missing
        // extra, does nothing.
        if (Intrinsics.areEqual(mode, StringDecoder.decode(""))
                || Intrinsics.areEqual(openMode, StringDecoder.decode(""))) {
            int length = sourceId.length();
            int flag = 1;
            // A non-empty source id takes precedence: the check coroutine runs and the url and
            // filter type are not consulted here.
            if ((length > 0 ? 1 : 0) != 0) {
                // Runs a background check first; on success the images are reloaded and downloaded.
                final class CheckTask extends SuspendLambda
                        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                    public int label;

                    @Override
                    public final Object invokeSuspend(Object result) {
                        // The coroutine resumes here with label 0 on its first run and label 1
                        // when the IO block finishes; any other label throws.
                        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        int state = label;
                        if (state != 0) {
                            if (state != 1) {
                                throw new IllegalStateException(StringDecoder.decode(""));
                            }
                            ResultKt.throwOnFailure(result);
                        } else {
                            ResultKt.throwOnFailure(result);
                            CoroutineDispatcher dispatcher = Dispatchers.getIO();
                            ImagePreviewActivity2$4$1 block = new ImagePreviewActivity2$4$1(ImagePreviewActivity2.this, null);
                            label = 1;
                            // The check runs on the IO dispatcher and its Boolean result comes
                            // back here on the scope's main-thread dispatcher.
                            result = BuildersKt.withContext(dispatcher, block, this);
                            if (result == suspended) {
                                return suspended;
                            }
                        }
                        // A failed check shows the confirm dialog and stops; no download is
                        // started.
                        if (!(Boolean) result) {
                            ImagePreviewActivity2.access$showConfirmDialog(ImagePreviewActivity2.this);
                            return Unit.INSTANCE;
                        }
                        WallpaperRepository.Companion.getInstance().getImageUrls();
                        // The repository gets this source id and the fragment refreshes its images
                        // before the download starts, so download works with the updated list and
                        // index.
                        WallpaperRepository.Companion.getInstance()
                                .setSourceId(ImagePreviewActivity2.access$getSourceId(ImagePreviewActivity2.this));
                        BasePreviewFragment fragment = ImagePreviewActivity2.access$getDrawHelper(ImagePreviewActivity2.this);
                        if (fragment != null) {
                            fragment.refreshImages();
                        }
                        ImagePreviewActivity2 activity = ImagePreviewActivity2.this;
                        ImagePreviewActivity2.access$download(activity, reload,
                                new ImagePreviewActivity2$4$1_(activity),
                                new ImagePreviewActivity2$4$2_(ImagePreviewActivity2.this));
                        return Unit.INSTANCE;
                    }

                    public CheckTask(Continuation<? super CheckTask> continuation) {
                        super(2, (Continuation) continuation);
                    }

                    /**
                     * Each launch gets a fresh instance from create, so its label starts at 0 and
                     * the state machine begins at the top.
                     */
                    @Override
                    public final Continuation<Unit> create(Object value,
                            Continuation<?> continuation) {
                        return (Continuation<Unit>) (Continuation) new CheckTask((Continuation) continuation);
                    }

                    @Override
                    public final Object invoke(CoroutineScope coroutineScope,
                            Continuation<? super Unit> continuation) {
                        return ((CheckTask) (Object) create(coroutineScope, continuation))
                                .invokeSuspend(Unit.INSTANCE);
                    }
                }
                // Launched on the activity scope, so onDestroy or closing the loading dialog
                // cancels it.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckTask(null));
            } else if ((imageUrl.length() <= 0 ? 0 : flag) != 0 && filterType > 0) {
                final class OnBitmapReady extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        execute();
                        return Unit.INSTANCE;
                    }

                    public final void execute() {
                        ImagePreviewActivity2 activity = ImagePreviewActivity2.this;
                        ImagePreviewActivity2.access$download(activity, reload,
                                new ImagePreviewActivity2$5$1(activity),
                                new ImagePreviewActivity2$5$1_(ImagePreviewActivity2.this));
                    }

                    public OnBitmapReady() {
                        super(0);
                    }
                }
                // The download starts only after prepareBitmap has produced a non-null bitmap and
                // handed it on.
                prepareBitmap(new OnBitmapReady());
            }
        }
    }

    public final void prepareBitmap(Function0<Unit> onComplete) {
        // loadBitmap runs on a background thread and the continuation on the UI thread. A null
        // result ends the chain without calling onComplete, so a failed fetch or decode starts no
        // download.
        Task.callInBackground(() -> loadBitmap(this)).continueWith(new bolts.Continuation<Bitmap, Void>() {
            @Override
            public final Void then(Task<Bitmap> task) {
                Bitmap result = task.getResult();
                if (result == null) {
                    return null;
                }
                CoroutineScope coroutineScope = ImagePreviewActivity2.access$getScope(ImagePreviewActivity2.this);
                // The bitmap and onComplete are passed into a coroutine launched on the main
                // dispatcher of the activity scope, so cancelling the scope can still stop it.
                BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        new ImagePreviewActivity2$7$1(ImagePreviewActivity2.this, onComplete, result, null));
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final void setDownloadStartTime(long time) {
        downloadStartTime = time;
    }

    public final void dismissLoading() {
        DialogFragment dialog = loadingDialog;
        if (dialog != null) {
            // Allowing state loss lets this run after the state has been saved, for example from
            // onDestroy.
            dialog.dismissAllowingStateLoss();
        }
        loadingDialog = null;
    }

    public final void download(boolean reload,
            Function1<? super WallpaperResult, Unit> onSuccess,
            Function0<Unit> onFailure) {
        // Without a network a toast is shown and neither callback is called.
        if (!checkNetwork()) {
            return;
        }
        // Suspend state machine: 1 = waiting before opening the purchase page,
        // 2 = requesting the download address, 3 = downloading with a timeout.
        final class DownloadTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                // Label 0 is the first run, 1 resumes after the one-second wait, 2 resumes with
                // the download-address reply and 3 resumes with the timed download result; any
                // other label throws.
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                int flag = 1;
                l1: {
                    ApiException exception;
                    l2: {
                        Object downloadResult;
                        l3: {
                            Object requestResult;
                            if (state != 0) {
                                // Resuming after the wait does what the non-suspended path below
                                // does: open the purchase page and close the loading dialog.
                                if (state == 1) {
                                    ResultKt.throwOnFailure(result);
                                    AbstractCacheBase.startVipBuyForResult(ImagePreviewActivity2.this,
                                            StringDecoder.decode(""),
                                            ImagePreviewActivity2.access$getRequestCode(ImagePreviewActivity2.this));
                                    ImagePreviewActivity2.access$dismissLoading(ImagePreviewActivity2.this);
                                    return Unit.INSTANCE;
                                }
                                if (state != 2) {
                                    if (state != 3) {
                                        throw new IllegalStateException(StringDecoder.decode(""));
                                    }
                                    try {
                                        if (false) {
                                            throw (ApiException) null;
                                        }
                                        ResultKt.throwOnFailure(result);
                                        downloadResult = result;
                                        break l3;
                                    } catch (ApiException e) {
                                        exception = e;
                                        break l2;
                                    }
                                }
                                try {
                                    if (false) {
                                        throw (ApiException) null;
                                    }
                                    ResultKt.throwOnFailure(result);
                                    requestResult = result;
                                } catch (ApiException e) {
                                    exception = e;
                                    break l2;
                                }
                            } else {
                                ResultKt.throwOnFailure(result);
                                List<String> urls = WallpaperRepository.Companion.getInstance()
                                        .getImageUrls();
                                int index = WallpaperRepository.Companion.getInstance()
                                        .getCurrentIndex();
                                // An index past the last url ends the flow with a toast, for
                                // example index 3 with three urls, since the last valid index is
                                // 2.
                                if (index > urls.size() - 1) {
                                    ImagePreviewActivity2.access$dismissLoading(ImagePreviewActivity2.this);
                                    ImagePreviewActivity2.access$showToast(ImagePreviewActivity2.this,
                                            StringDecoder.decode(""));
                                    return Unit.INSTANCE;
                                }
                                WallpaperItem item = WallpaperRepository.Companion.getInstance()
                                        .getCurrentItem();
                                // A missing current item just closes the loading dialog and
                                // reports nothing.
                                if (item == null) {
                                    ImagePreviewActivity2.access$dismissLoading(ImagePreviewActivity2.this);
                                    return Unit.INSTANCE;
                                }
                                // The loading dialog shows the item's name, type and progress for
                                // the rest of the download.
                                ImagePreviewActivity2.access$showLoading(ImagePreviewActivity2.this, item.getName(),
                                        item.getType(), item.getProgress());
                                // A first, non-reload load by a non-VIP user waits one second with
                                // the loading dialog shown and then opens the purchase page; a
                                // successful purchase returns through onActivityResult, which
                                // reloads with reload true and passes this step.
                                if (!reload && !VipManager.INSTANCE.isVip()) {
                                    label = 1;
                                    if (DelayKt.delay(1000L, this) == suspended) {
                                        return suspended;
                                    }
                                    AbstractCacheBase.startVipBuyForResult(ImagePreviewActivity2.this,
                                            StringDecoder.decode(""),
                                            ImagePreviewActivity2.access$getRequestCode(ImagePreviewActivity2.this));
                                    ImagePreviewActivity2.access$dismissLoading(ImagePreviewActivity2.this);
                                    return Unit.INSTANCE;
                                }
                                try {
                                    if (false) {
                                        throw (ApiException) null;
                                    }
                                    // The start time is taken before the request so the elapsed
                                    // time in failure events covers both the request and the
                                    // download.
                                    ImagePreviewActivity2.this.setDownloadStartTime(System.currentTimeMillis());
                                    WallpaperRepository repository = WallpaperRepository.Companion.getInstance();
                                    String url = urls.get(index);
                                    String id = String.valueOf(item.getId());
                                    label = 2;
                                    requestResult = repository.requestDownload(url, id, this);
                                    if (requestResult == suspended) {
                                        return suspended;
                                    }
                                } catch (ApiException e) {
                                    exception = e;
                                    break l2;
                                }
                            }
                            try {
                                if (false) {
                                    throw (ApiException) null;
                                }
                                DownloadInfo info = (DownloadInfo) requestResult;
                                // A missing reply or an empty url calls onFailure without logging
                                // an event.
                                if (info == null
                                        || (info.getUrl().length() != 0 ? 0 : flag) != 0) {
                                    onFailure.invoke();
                                    return Unit.INSTANCE;
                                }
                                String downloadUrl = info.getUrl();
                                LoadPageContinuation block = new LoadPageContinuation(downloadUrl,
                                        ImagePreviewActivity2.this, onSuccess, onFailure, null);
                                label = 3;
                                // The download block gets 60000 ms; withTimeoutOrNull yields null
                                // when the time runs out.
                                downloadResult = TimeoutKt.withTimeoutOrNull(60000L, block, this);
                                if (downloadResult == suspended) {
                                    return suspended;
                                }
                            } catch (ApiException e) {
                                exception = e;
                                break l2;
                            }
                        }
                        try {
                            if (false) {
                                throw (ApiException) null;
                            }
                            // A null result, from a timeout or from the block itself, calls
                            // onFailure and logs the elapsed milliseconds.
                            if ((String) downloadResult == null) {
                                onFailure.invoke();
                                long elapsed = System.currentTimeMillis() - ImagePreviewActivity2.this.getDownloadStartTime();
                                BaseCallback.logEvent$default(StringDecoder.decode(""),
                                        null,
                                        StringDecoder.decode(""),
                                        null, null, null,
                                        Boxing.boxLong(elapsed),
                                        null, null, null, null,
                                        StringDecoder.decode(""),
                                        1978, null);
                            }
                            break l1;
                        } catch (ApiException e) {
                            exception = e;
                        }
                    }
                    // Any ApiException from the request or the download ends here: its code is
                    // logged with the elapsed time, code 601 triggers the VIP token-expiry
                    // handling, and onFailure is called in every case.
                    long elapsed = System.currentTimeMillis() - ImagePreviewActivity2.this.getDownloadStartTime();
                    String code = String.valueOf(exception.getCode());
                    BaseCallback.logEvent$default(StringDecoder.decode(""),
                            null,
                            StringDecoder.decode(""),
                            null, null, null,
                            Boxing.boxLong(elapsed),
                            null, null, null, null, code, 1978, null);
                    if (exception.getCode() == 601) {
                        VipManager.INSTANCE.onTokenExpired(AppContextHolder.getApplication());
                    }
                    onFailure.invoke();
                }
                return Unit.INSTANCE;
            }

            public DownloadTask(Continuation<? super DownloadTask> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value,
                    Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new DownloadTask((Continuation) continuation);
            }

            @Override
            public final Object invoke(CoroutineScope coroutineScope,
                    Continuation<? super Unit> continuation) {
                // Like CheckTask, each invocation builds a fresh instance and starts it from label
                // 0.
                return ((DownloadTask) (Object) create(coroutineScope, continuation))
                        .invokeSuspend(Unit.INSTANCE);
            }
        }
        // Launched on the activity scope, so closing the loading dialog or destroying the activity
        // cancels the download.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadTask(null));
    }

    public final void dismissConfirmDialog() {
        // Called even when no dialog is open, so DialogUtils.dismiss receives whatever
        // confirmDialog holds, including null.
        DialogUtils.dismiss(confirmDialog);
        confirmDialog = null;
    }

    public final void showTipIfNeeded() {
        // The tip is marked as shown right after it opens, so the repository's check controls
        // whether it appears again.
        if (WallpaperRepository.Companion.getInstance().shouldShowTip()) {
            TipDialog.Companion.newInstance()
                    .show(getSupportFragmentManager(), StringDecoder.decode(""));
            WallpaperRepository.Companion.getInstance().markTipShown();
        }
    }

    /**
     * Returns false and shows a toast when no network is available; callers stop their work on
     * false.
     */
    public final boolean checkNetwork() {
        boolean connected;
        if (NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            connected = true;
        } else {
            showToast(AppContextHolder.getContext().getString(com.nornevio.llmbzly.R.string.a8l));
            connected = false;
        }
        return connected;
    }

    @Override
    public int getLayoutId() {
        return com.nornevio.llmbzly.R.layout.bx;
    }

    /**
     * Gives other classes access to the shared static exit-report flag and current source.
     */
    public static final class Companion {
        public Companion() {}

        public final void setSkipExitReport(boolean skip) {
            ImagePreviewActivity2.access$setSkipExitReport$cp(skip);
        }

        public final String getCurrentSource() {
            return ImagePreviewActivity2.access$getCurrentSource$cp();
        }

        public final void setCurrentSource(String source) {
            ImagePreviewActivity2.access$setCurrentSource$cp(source);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
