/*
 * Shows a processed photo over a blurred copy of the source image, and gates the processing behind
 * a one-time preference flag, VIP status or an ad dialog. onCreate reads two intent extras and
 * then calls checkPremiumAndProceed, which either starts processing in the TextSticker view model
 * or sends the user through the ad, unlock and VIP screens. openVipPage hands retryAction to
 * VipBuyActivity.handler, and retryAction repeats the same check through checkPendingAction. The
 * view model's two observed streams feed handleResult and handleEditedPath, which save or load the
 * result or leave the screen. Each of the four dialog fields holds at most one shown dialog, and
 * exits caused by errors and dialogs go through saveAndExit, which closes them all and may store a
 * pending PhotoToDo before finishing.
 */
package weltera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.filter.camera.common.pref.CommonSharedPrefs;
import com.filter.camera.lite.R;
import com.filter.camera.lite.limpid.PhotoToDo;
import com.google.gson.Gson;
import com.bramerel.edit.free.vip.VipBuyActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adapter.list.bind.StringDecoder;
import app.core.base.module.ad.AdConfig;
import app.core.base.module.dialog.LoadingDialog;
import jp.wasabeef.glide.transformations.BlurTransformation;
import app.core.base.module.dialog.MenuActionListener;
import app.core.base.module.dialog.UnlockDialog;
import app.core.base.module.editor.AbstractCacheBase;
import app.core.common.base.events.ViewEventBus;
import app.core.common.feature.analytics.BaseCallback;
import app.core.common.base.prefs.PrefsStore;
import org.greenrobot.eventbus.EventBus;
import app.core.base.module.widget.BaseDialog;
import app.core.base.module.widget.ChoiceDialog;
import app.core.common.toast.Toaster;
import app.core.base.vip.VipManager;
import app.ui.Callback2.app.ClickThrottle;
import app.feature.common.route.model.EditOptions;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.AppContextHolder;
import lib.utils.common.util.NetworkUtils;

public final class ComparePhotoActivity extends BaseActivity implements ViewEventBus.Subscriber {
    /**
     * Source of the key that selects LIST_PATH or LIST_PATH_ALT. An extra that is absent falls
     * back to the empty string.
     */
    public String photoUri = "";

    /**
     * When photoUri equals LIST_PATH, that value is the preference key and the VIP source. Any
     * other photoUri selects LIST_PATH_ALT.
     */
    public static final String LIST_PATH = StringDecoder.decode("");
    public static final String LIST_PATH_ALT;

    // The first two decoded values are not used.
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        LIST_PATH_ALT = StringDecoder.decode("");
    }

    /**
     * Runs on the main looper, so the delayed retryLoad touches dialogs on the UI thread.
     * onDestroy clears it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Must be non-empty for the screen to proceed. onCreate exits right away when the extra is
     * missing or empty.
     */
    public String imagePath = "";
    /**
     * Stays null when onCreate exits early, which is why saveAndExit checks it before use.
     */
    public TextSticker viewModel;
    public LoadingDialog saveProgressDialog;
    public UnlockDialog bottomDialog;
    public MenuActionListener confirmDialog;
    public ChoiceDialog choiceDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewEventBus.register(this);
        Intent intent = getIntent();
        // The extra is read twice, once for the null check and once for the value, so a missing
        // extra becomes "" rather than null.
        photoUri = intent != null && intent.getStringExtra(StringDecoder.decode("")) != null ? intent.getStringExtra(StringDecoder.decode("")) : "";
        Intent intent1 = getIntent();
        imagePath = intent1 != null && intent1.getStringExtra(StringDecoder.decode("")) != null ? intent1.getStringExtra(StringDecoder.decode("")) : "";
        
        if (imagePath.length() == 0) {
            showToast(StringDecoder.decode(""));
            // Mask 1 forces speedUpVipCount to true. The view model is still null here, though, so
            // saveAndExit stores no pending task.
            saveAndExitDefault(this, false, 1, null);
            return;
        }

        // Overwrites the stored pending task with one that has empty paths and the current uptime,
        // before any new processing starts.
        PhotoToDo todo = new PhotoToDo("", "", SystemClock.uptimeMillis());
        savePhotoTask(todo);
        EventBus.getDefault().post(new ViewEventBus.Event<>(8, null));
        viewModel = new ViewModelProvider(this).get(TextSticker.class);
        viewModel.setPath(imagePath);
        // Pages emit a (path, code) pair from processing; the path data stream emits the path of
        // the edited photo to load.
        viewModel.getPages().observe(this, (result) -> {
            onResultObserved(this, result);
        });
        viewModel.getPathData().observe(this, (path) -> {
            onPathObserved(this, path);
        });
        // Both buttons go through ClickThrottle. The finish icon reuses the back-press logic, so
        // VIP users see the choice dialog there too.
        ClickThrottle.bindAds((ImageView) findViewById(R.id.iv_finish), 0L, new FinishClickListener(), 1, null);
        ClickThrottle.bindAds((TextView) findViewById(R.id.btn_save), 0L, new SaveClickListener(), 1, null);
        ((ComparePhotoView) findViewById(R.id.comparePhotoView)).setOnBitmapCallBack(new Function1() {
            public void onBitmap(Bitmap it) {
                ImageView ivLimpid = findViewById(R.id.ivLimpid);
                ivLimpid.setImageBitmap(it);
            }

            @Override
            public Object invoke(Object v) {
                onBitmap((Bitmap) v);
                return Unit.INSTANCE;
            }
        });
        RequestManager glideManager = Glide.with(this);
        RequestBuilder<Drawable> requestBuilder = glideManager.load(imagePath);
        // Blurs the source image with radius 5 and sampling 1 before it goes into the background
        // view ivOriginal.
        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(5, 1));
        requestBuilder.apply(options).into((ImageView) findViewById(R.id.ivOriginal));
        // Runs last, so the observers and views are ready before processing can emit a result.
        checkPremiumAndProceed(imagePath);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewEventBus.unregister(this);
        // Drops the pending 2000 ms retryLoad, so it cannot show a dialog on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ViewEventBus.Event<?> event) {
        // Events without a status are ignored.
        Integer code = event != null ? event.getStatus() : null;
        if (code == null) {
            return;
        }

        code.intValue();
    }

    public final void loadLimpidPhoto(String path) {
        // Skips the launch once the activity is going away. Coroutines in the lifecycle scope are
        // also cancelled when the lifecycle is destroyed.
        if (!isFinishing() && !isDestroyed()) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPhotoCoroutine(path, null));
        }
    }

    public final void showBottomDialog() {
        // Dismissing first clears bottomDialog, so the null check always passes and each call
        // shows a fresh dialog.
        dismissBottomDialog();
        if (bottomDialog == null) {
            UnlockDialog dialog = UnlockDialog.FACTORY.create(viewModel.getImagePath());
            dialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
            // Cancelling the unlock dialog leaves the screen through the default exit.
            dialog.setOnCancelListener(new Function0() {
                public void execute() {
                    saveAndExitDefault(ComparePhotoActivity.this, false, 1, null);
                }

                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }
                });
            dialog.setOnConfirmListener(new Function0() {
                public void execute() {
                    dismissAdDialog();
                    // Confirming closes the ad dialog. Non-VIP users then go to the VIP page,
                    // while VIP users just stay on the screen.
                    if (!VipManager.INSTANCE.isVip()) {
                        openVipPage();
                    }
                }

                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }
                });
            bottomDialog = dialog;
        }
    }

    public final void dismissBottomDialog() {
        if (bottomDialog != null) {
            bottomDialog.dismissAllowingStateLoss();
        }
        bottomDialog = null;
    }

    public final void dismissSaveDialog() {
        if (saveProgressDialog != null) {
            saveProgressDialog.dismissAllowingStateLoss();
        }
        saveProgressDialog = null;
    }

    /**
     * Runs through retryAction after the VIP page. It repeats the gate of checkPremiumAndProceed,
     * but with dialogs to close and an ad-dialog fallback.
     */
    public final void checkPendingAction() {
        if (!isFinishing() && !isDestroyed()) {
            String sourceKey = Intrinsics.areEqual(photoUri, LIST_PATH) ? LIST_PATH : LIST_PATH_ALT;
            // The one-time flag is stored under the selected source key and defaults to false when
            // absent.
            boolean saveResult = CommonSharedPrefs.getBoolean(StringDecoder.decode(""), AppContextHolder.getContext(), sourceKey, false);
            // Either way of unlocking makes the gating dialogs obsolete, so they are closed before
            // processing starts.
            if (saveResult || VipManager.INSTANCE.isVip()) {
                dismissAdDialog();
                dismissBottomDialog();
            }

            if (saveResult) {
                processPhotoWithPermission(viewModel.getImagePath());
                // The flag is cleared after processing starts, so a granted unlock is used only
                // once.
                CommonSharedPrefs.putBoolean(StringDecoder.decode(""), AppContextHolder.getContext(), sourceKey, false);
            } else if (VipManager.INSTANCE.isVip()) {
                processPhotoWithPermission(viewModel.getImagePath());
            } else if (AdConfig.isAdEnabled()) {
                showAdDialog();
            } else {
                // Without flag, VIP or ads enabled there is nothing left to offer, so the screen
                // exits.
                saveAndExitDefault(this, false, 1, null);
            }

        }
    }

    /**
     * Runs once from onCreate. The order is: one-time flag, then VIP, then ads, then the VIP page.
     */
    public final void checkPremiumAndProceed(String imagePath) {
        String cur = Intrinsics.areEqual(photoUri, LIST_PATH) ? LIST_PATH : LIST_PATH_ALT;
        boolean saveResult = CommonSharedPrefs.getBoolean(StringDecoder.decode(""), AppContextHolder.getContext(), cur, false);
        if (saveResult) {
            // The flag is cleared before processing, so a second pass through this check will not
            // process again on the same grant.
            CommonSharedPrefs.putBoolean(StringDecoder.decode(""), AppContextHolder.getContext(), cur, false);
            processPhotoWithPermission(imagePath);
        } else if (VipManager.INSTANCE.isVip()) {
            processPhotoWithPermission(imagePath);
        } else if (AdConfig.isAdEnabled()) {
            showSaveDialog();
            // Shows the progress dialog for 2000 ms, then retryLoad swaps it for the ad dialog.
            handler.postDelayed(() -> retryLoad(this), 2000L);
        } else {
            openVipPage();
        }

    }

    public final void showAdDialog() {
        // As with the other show methods, the previous instance is dismissed so only one ad dialog
        // is shown.
        dismissAdDialog();
        if (confirmDialog == null) {
            MenuActionListener dialog = MenuActionListener.FACTORY.create(viewModel.getImagePath());
            dialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
            // Cancelling the ad dialog opens the VIP page instead of exiting.
            dialog.setOnCancelListener(new Function0() {
                public void execute() {
                    openVipPage();
                }

                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }
                });
            dialog.setListener(new BaseDialog.DialogCallback() {
                @Override
                public void onDismiss() {
                    BaseDialog.DialogCallback.DefaultImpls.onDismiss(this);
                }

                @Override
                public void onConfirm() {
                    // Confirming moves on to the unlock dialog.
                    showBottomDialog();
                }
            });
            confirmDialog = dialog;
        }
    }

    public final void dismissAdDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismissAllowingStateLoss();
        }
        confirmDialog = null;
    }

    public final void openVipPage() {
        app.ad.slot.adlist.ad.AbstractCacheBase.startVipBuy(this, Intrinsics.areEqual(photoUri, LIST_PATH) ? LIST_PATH : LIST_PATH_ALT);
        // retryAction is passed to the launcher, so the gate check runs again from
        // checkPendingAction.
        VipBuyActivity.handler.launch(retryAction);
    }

    public final boolean isNetworkAvailable() {
        boolean connected = NetworkUtils.isNetworkAvailable(AppContextHolder.getContext());
        if (!connected) {
            // Every network check gives the user feedback, so callers only have to handle the
            // exit.
            showToast(StringDecoder.decode(""));
        }

        return connected;
    }

    public final void startVipPurchase() {
        EditOptions editOptions = new EditOptions();
        editOptions.source = StringDecoder.decode("");
        // Type 4 and the source string tell the editor how it was opened. The editor gets both the
        // original and the processed path.
        editOptions.type = 4;
        String imagePath = viewModel.getImagePath();
        String currentPath = viewModel.getCurrentPath();
        AbstractCacheBase.start(this, imagePath, currentPath, editOptions, null, 1, true, 16, null);
        // The editor takes over, so this screen finishes, and it keeps no pending task when a
        // processed path exists.
        saveAndExitDefault(this, false, 1, null);
    }

    public final void handleEditedPath(String limpidPhotoPath) {
        // Null and empty are treated alike: a toast, then the default exit.
        if (limpidPhotoPath == null || limpidPhotoPath.length() == 0) {
            showToast(StringDecoder.decode(""));
            saveAndExitDefault(this, false, 1, null);
        } else {
            loadLimpidPhoto(limpidPhotoPath);
        }

    }

    /**
     * result is (path, code). A non-empty path means success, and the code only matters when the
     * path is null or empty.
     */
    public final void handleResult(Pair<String, Integer> result) {
        String path = result.getFirst();
        int al = ((Number) result.getSecond()).intValue();
        if (path != null && path.length() != 0) {
            saveWithPermission(path);
        } else {
            switch (al) {
                case 402:
                    showToast(StringDecoder.decode(""));
                    // Codes 402 and 406 exit with speedUpVipCount false, so no pending task is
                    // kept. For example, (null, 402) gives a toast and then finish.
                    saveAndExit(false);
                    break;
                default:
                    if (al == 406) {
                        showToast(StringDecoder.decode(""));
                        saveAndExit(false);
                    } else {
                        showToast(StringDecoder.decode(""));
                        // Any other code, such as ("", 500), uses the default exit, which may keep
                        // a pending task for a non-VIP user.
                        saveAndExitDefault(this, false, 1, null);
                    }
            }

        }
    }

    /**
     * Closes all four dialogs first, so none outlives the finishing activity.
     */
    public final void saveAndExit(boolean speedUpVipCount) {
        dismissSaveDialog();
        dismissAdDialog();
        dismissBottomDialog();
        dismissChoiceDialog();
        // Keeps a pending task when a non-VIP user leaves before the result is ready.
        if (speedUpVipCount && !VipManager.INSTANCE.isVip() && viewModel != null && viewModel.getImagePath().length() > 0 && viewModel.getCurrentPath().length() == 0) {
            String pendingImagePath = viewModel.getImagePath();
            String savePath = viewModel.getSavePath();
            long uptime = SystemClock.uptimeMillis();
            PhotoToDo todo = new PhotoToDo(pendingImagePath, savePath, uptime);
            savePhotoTask(todo);
        }

        finish();
    }

    public final void processPhotoWithPermission(String url) {
        // Without a network the screen exits instead of showing a progress dialog that would never
        // finish.
        if (isNetworkAvailable()) {
            showSaveDialog();
            // Processing reports back through the observed pages stream, which leads to
            // handleResult.
            viewModel.startProcess(url);
        } else {
            saveAndExitDefault(this, false, 1, null);
        }

    }

    public final void showSaveDialog() {
        dismissSaveDialog();
        if (saveProgressDialog == null) {
            LoadingDialog dialog = LoadingDialog.handler.create();
            dialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
            dialog.setListener(new BaseDialog.DialogCallback() {
                @Override
                public void onDismiss() {
                    // Dismissing the progress dialog always shows a toast, including the
                    // programmatic dismiss in dismissSaveDialog.
                    callShowToast(ComparePhotoActivity.this, StringDecoder.decode(""));
                }

                @Override
                public void onConfirm() {
                }
            });
            saveProgressDialog = dialog;
        }
    }


    public final void saveWithPermission(String reqId) {
        if (isNetworkAvailable()) {
            // The saved local path comes back through the path data observer, which leads to
            // handleEditedPath and loadLimpidPhoto.
            viewModel.saveLocalPath(reqId);
        } else {
            saveAndExitDefault(this, false, 1, null);
        }

    }

    public final void savePhotoTask(PhotoToDo todo) {
        // The task is stored as Gson JSON in PrefsStore, and each call replaces the previous value
        // under the same key.
        String jsonLimpid = (new Gson()).toJson(todo);
        PrefsStore.save(StringDecoder.decode(""), jsonLimpid);
    }

    public final void dismissChoiceDialog() {
        if (choiceDialog != null) {
            choiceDialog.dismissAllowingStateLoss();
        }
        choiceDialog = null;
    }

    public final void showUnlockDialog() {
        dismissChoiceDialog();
        if (choiceDialog == null) {
            // The four strings are passed to the choice dialog's factory.
            ChoiceDialog dialog = ChoiceDialog.FACTORY.create(getString(com.nornevio.llmbzly.R.string.sx), getString(com.nornevio.llmbzly.R.string.sw), getString(com.nornevio.llmbzly.R.string.sv), getString(com.nornevio.llmbzly.R.string.su));
            dialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
            // Every item click ends in the default exit; the clicked view is not read.
            dialog.setOnItemClick((it) -> {
                onChoiceClick(this, it);
            });
            choiceDialog = dialog;
        }
    }

    /**
     * Bit 1 of mask forces speedUpVipCount to true whatever was passed. For example, (false, 1)
     * gives true, and (false, 0) keeps false.
     */
    public static void saveAndExitDefault(ComparePhotoActivity saveAndExitDefault, boolean speedUpVipCount, int mask, Object flag) {
        if ((mask & 1) != 0) {
            speedUpVipCount = true;
        }

        saveAndExitDefault.saveAndExit(speedUpVipCount);
    }

    @Override
    public void onBackPressed() {
        // VIP users are asked through the choice dialog; others take the default back behavior,
        // which finishes without saveAndExit.
        if (VipManager.INSTANCE.isVip()) {
            showUnlockDialog();
        } else {
            super.onBackPressed();
        }

    }

    public final void showToast(CharSequence message) {
        Toaster.show(AppContextHolder.getContext(), message);
    }

    @Override
    public int getLayoutId() {
        return com.nornevio.llmbzly.R.layout.b8;
    }

    /**
     * Runs 2000 ms after checkPremiumAndProceed showed the progress dialog, replacing it with the
     * ad dialog.
     */
    public static final void retryLoad(ComparePhotoActivity this$0) {
        this$0.dismissSaveDialog();
        this$0.showAdDialog();
    }

    public static final void callStartVipPurchase(ComparePhotoActivity $this) {
        $this.startVipPurchase();
    }

    public static final void callShowToast(ComparePhotoActivity $this, CharSequence msg) {
        $this.showToast(msg);
    }

    public static final void callDismissSaveDialog(ComparePhotoActivity $this) {
        $this.dismissSaveDialog();
    }

    public static final void callCheckPending(ComparePhotoActivity $this) {
        $this.checkPendingAction();
    }

    public static final void callDismissAdDialog(ComparePhotoActivity $this) {
        $this.dismissAdDialog();
    }

    public static final void callOpenVipPage(ComparePhotoActivity $this) {
        $this.openVipPage();
    }

    public static final void callShowBottomDialog(ComparePhotoActivity $this) {
        $this.showBottomDialog();
    }

    public static final TextSticker getViewModel(ComparePhotoActivity $this) {
        return $this.viewModel;
    }

    public static final void onChoiceClick(ComparePhotoActivity this$0, View it) {
        saveAndExitDefault(this$0, false, 1, null);
    }

    public static final void onResultObserved(ComparePhotoActivity this$0, Pair it) {
        this$0.handleResult(it);
    }

    public static final void onPathObserved(ComparePhotoActivity this$0, String it) {
        this$0.handleEditedPath(it);
    }

    /**
     * Loads the edited photo as a coroutine state machine: label 0 starts loadPhoto, and label 1
     * resumes with its result after a suspension.
     */
    private final class LoadPhotoCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        int label;
        private final String path;

        public LoadPhotoCoroutine(String path, Continuation<? super LoadPhotoCoroutine> c) {
            super(2, (Continuation) c);
            this.path = path;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    TextSticker model = getViewModel(ComparePhotoActivity.this);
                    // Throws when the view model was never assigned, instead of continuing with
                    // null.
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                        throw null;
                    }

                    String photoPath = path;
                    // label is set before the call, so a suspended loadPhoto resumes in case 1
                    // with its Boolean result.
                    this.label = 1;
                    result = model.loadPhoto(photoPath, this);
                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    // Any other label means the coroutine was resumed after it finished.
                    throw new IllegalStateException(StringDecoder.decode(""));
            }

            boolean load = ((Boolean) result).booleanValue();
            // On success the processed bitmap is shown in ivLimpid and the progress dialog is
            // closed. On failure there is a toast and the default exit.
            if (load) {
                BaseCallback.logEvent(StringDecoder.decode(""), null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, 4078, null);
                RequestBuilder<Bitmap> request = Glide.with(ComparePhotoActivity.this).asBitmap().load(path);
                request.addListener(new ComparePhotoRequestListener(ComparePhotoActivity.this)).into(((ImageView) ComparePhotoActivity.this.findViewById(R.id.ivLimpid)));
                callDismissSaveDialog(ComparePhotoActivity.this);
            } else {
                callShowToast(ComparePhotoActivity.this, StringDecoder.decode(""));
                saveAndExitDefault(ComparePhotoActivity.this, false, 1, null);
            }

            return Unit.INSTANCE;
        }

        @Override
        public Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Each launch gets its own instance bound to the same path, so label always starts at
            // 0.
            return (Continuation) new LoadPhotoCoroutine(path, (Continuation) completion);
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            Object coroutine = this.create(scope, continuation);
            return ((LoadPhotoCoroutine) coroutine).invokeSuspend(Unit.INSTANCE);
        }
    }

    private final class SaveClickListener extends Lambda implements Function1 {
        SaveClickListener() {
            super(1);
        }

        public void execute(View it) {
            // Saving does nothing until processing has produced a current path.
            if (viewModel.getCurrentPath().length() == 0) {
                return;
            }
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(ComparePhotoActivity.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhotoCompareCoroutine(ComparePhotoActivity.this, null));
        }

        @Override
        public Object invoke(Object v) {
            execute((View) v);
            return Unit.INSTANCE;
        }
    }

    private final class FinishClickListener extends Lambda implements Function1 {
        FinishClickListener() {
            super(1);
        }

        public void execute(View it) {
            ComparePhotoActivity.this.onBackPressed();
        }

        @Override
        public Object invoke(Object v) {
            execute((View) v);
            return Unit.INSTANCE;
        }
    }

    /**
     * Created along with the activity, so it is ready before openVipPage passes it on. It only
     * calls checkPendingAction, which itself returns early once the activity is finishing.
     */
    public Function0 retryAction = (new Function0() {
        @Override
        public Object invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public void execute() {
            callCheckPending(ComparePhotoActivity.this);
        }
    });

}
