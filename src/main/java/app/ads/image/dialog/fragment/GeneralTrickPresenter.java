package app.ads.image.dialog.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import app.AppContextHolder;
import app.ads.image.dialog.fragment.model.MaterialItem;
import app.ads.image.dialog.upload.ApiException;
import app.core.base.vip.VipManager;
import bolts.Task;
import kotlin.Unit;

// The photo-effect page's work: it asks the image server for its effects, has the chosen one applied to the page's
// picture and saves the result. Someone who is neither a VIP member nor rewarded by an ad sees the result only blurred
// and can't save it.
public final class GeneralTrickPresenter implements ITrickPresenter {
    public static final int TIMEOUT = 30;

    private IStatusListener view;
    private String sourcePath = "";
    private String ctaText = "";
    private boolean fullScreen;
    private final LinkedHashMap<String, List<MaterialItem>> groups = new LinkedHashMap<>();
    private final List<MaterialItem> items = new ArrayList<>();
    private MaterialItem selected;
    private Bitmap result;
    private boolean recording;
    // Answers of requests that were given up, or replaced by a newer one, are dropped.
    private int generation;
    private volatile boolean exit;

    @Override
    public void attachView(IStatusListener view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        exit = true;
    }

    @Override
    public void init(String sceneId, boolean fullScreen, String fromPage, String extraInfo, boolean cancelable,
            String sourcePath, String mediaUri, String clearCleanTime, String ctaText, boolean autoDismiss) {
        this.fullScreen = fullScreen;
        this.sourcePath = sourcePath;
        this.ctaText = ctaText;
    }

    @Override
    public void loadGroups(String trickInfo) {
        exit = false;
        Task.callInBackground(() -> ApiService.INSTANCE.fetchBoxes(trickInfo, TIMEOUT).getData())
                .continueWith(task -> {
                    if (view == null) {
                        return null;
                    }
                    if (task.isFaulted()) {
                        failed(task.getError());
                        return null;
                    }
                    groups.clear();
                    items.clear();
                    for (KeyInfo effect : task.getResult()) {
                        MaterialItem item = new MaterialItem(effect.CHARSET_NAME(), effect.KEY_TAG(), effect.KEY_TAG(),
                                effect.INSTANCE(), null);
                        groups.computeIfAbsent(item.getKey(), key -> new ArrayList<>()).add(item);
                        items.add(item);
                    }
                    if (items.isEmpty()) {
                        view.onEmpty();
                        return null;
                    }
                    showGroups(true);
                    view.onListUpdate(items);
                    onItemSelected(items.get(0));
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    private void showGroups(boolean refresh) {
        List<String> keys = new ArrayList<>(groups.keySet());
        view.onGroupsLoaded(groups, keys, selected == null ? keys.get(0) : selected.getKey(), fullScreen, fullScreen,
                ctaText, refresh);
    }

    // The chosen effect is applied to the picture by the image server; its result is fetched and shown.
    @Override
    public void onItemSelected(MaterialItem item) {
        selected = item;
        int run = ++generation;
        exit = false;
        view.onProcessingStart();
        Context context = AppContextHolder.getContext();
        Task.callInBackground(() -> {
            String link = ApiService.uploadImages$default(ApiService.INSTANCE, Collections.singletonList(item.code),
                    sourcePath, () -> exit, TIMEOUT, false, 16, null);
            return GuideDialog.Companion.getInstance().load(context, link);
        }).continueWith(task -> {
            if (view == null || run != generation) {
                return null;
            }
            if (task.isFaulted() || task.getResult() == null) {
                failed(task.getError());
                return null;
            }
            Bitmap bitmap = task.getResult();
            result = bitmap;
            view.onLoadingAction(() -> {
                view.onBitmapReady(bitmap);
                view.onLoadSucceeded();
                return Unit.INSTANCE;
            });
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void failed(Exception error) {
        if (error instanceof ApiException && ((ApiException) error).getCode() == -1) {
            view.onNoNetwork();
        } else {
            view.onLoadFailed();
        }
    }

    @Override
    public void onLoadSucceeded() {
        view.onTabSelected(items.indexOf(selected));
    }

    @Override
    public void setFullScreen() {
        fullScreen = !fullScreen;
        if (!groups.isEmpty()) {
            showGroups(false);
        }
    }

    // A membership bought while the page was away shows the result at once.
    @Override
    public void onResume() {
        if (result != null && VipManager.INSTANCE.isVip()) {
            view.onBitmapReady(result);
        }
    }

    @Override
    public void onBack() {
        stopAnimation();
    }

    @Override
    public void onQuit(boolean confirmed) {
        stopAnimation();
        recording = false;
    }

    @Override
    public void onContinue(String trickInfo) {
        if (selected != null) {
            onItemSelected(selected);
        } else {
            loadGroups(trickInfo);
        }
    }

    // The reward ad is ready; it shows when the user asks for it.
    @Override
    public void onLoaded() {
    }

    @Override
    public void onAdClosed() {
        view.onResultChanged(Boolean.FALSE);
    }

    @Override
    public void onResult(boolean rewarded, String trickInfo) {
        if (rewarded && result != null) {
            AdManager.INSTANCE.getRewardAdHelper().setRewarded(true);
            view.onBitmapReady(result);
        }
    }

    @Override
    public void onError() {
        view.onProcessCanceled();
    }

    // Saves the result as a picture; a locked result is not saved.
    @Override
    public void startRecording() {
        Bitmap bitmap = result;
        if (bitmap == null
                || !(VipManager.INSTANCE.isVip() || AdManager.INSTANCE.getRewardAdHelper().isRewarded())) {
            view.onSaveResultList(false, Collections.emptyList());
            return;
        }
        recording = true;
        Context context = AppContextHolder.getContext();
        Task.callInBackground(() -> {
            File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File file = new File(folder == null ? context.getFilesDir() : folder,
                    "effect_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            return file.getPath();
        }).continueWith(task -> {
            recording = false;
            if (view != null) {
                view.onSaveResultList(!task.isFaulted(),
                        task.isFaulted() ? Collections.emptyList() : Collections.singletonList(task.getResult()));
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    // Gives up the work on the picture that is still under way, so that a late answer can't replace the result.
    @Override
    public void stopAnimation() {
        generation++;
        exit = true;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    // A saved result closes the page; a failed save says so.
    @Override
    public void showResult(boolean saved, List<String> paths) {
        if (view == null) {
            return;
        }
        if (saved) {
            view.onDismissRequest();
        } else {
            view.onError();
        }
    }
}
