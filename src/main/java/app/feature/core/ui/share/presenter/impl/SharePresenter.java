package app.feature.core.ui.share.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.nornevio.llmbzly.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import app.ad.slot.adlist.ad.AbstractCacheBase;
import app.adapter.list.bind.StringDecoder;
import app.common.core.base.model.ResourceIds;
import app.common.core.ui.Toaster;
import app.core.base.vip.VipManager;
import app.core.common.feature.analytics.BaseCallback;
import app.feature.core.ui.share.presenter.SharePresenterContract;
import app.feature.core.ui.share.view.Callback2;

// The save page's presenter: keeps the finished photo in the app's pictures, lists the apps that
// can take it and sends it to the one tapped; removing the watermark is for members.
public final class SharePresenter implements SharePresenterContract, Toaster.Presenter {
    public static final int VIP_REQUEST = 1021;
    private Callback2 view;
    private ResourceIds shareData;
    private String sourcePath = "";
    private String outputPath = "";
    private String savedPath;

    @Override
    public void attachView(Object view) {
        this.view = (Callback2) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public final void setShareData(ResourceIds shareData) {
        this.shareData = shareData;
    }

    // Keeps the photo (the edited one, else the original) in the app's pictures.
    public final void loadImage(String sourcePath, String outputPath) {
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
        File photo = new File(outputPath.isEmpty() ? sourcePath : outputPath);
        if (!photo.isFile()) {
            view.onSaveResult(false, null);
            return;
        }
        view.onProgressStart();
        try {
            File saved = new File(((Activity) view).getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getName());
            Files.copy(photo.toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
            savedPath = saved.getPath();
            view.hideLoading();
            view.onSaveResult(true, null);
        } catch (IOException e) {
            view.hideLoading();
            view.onSaveResult(null, e.getMessage());
        }
    }

    @Override
    public String getImagePath(boolean original) {
        if (original) {
            return sourcePath;
        }
        return savedPath != null ? savedPath : outputPath.isEmpty() ? sourcePath : outputPath;
    }

    // The apps that take a picture.
    public final List<ResolveInfo> getList() {
        return ((Activity) view).getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_SEND).setType("image/*"), 0);
    }

    public final void share(ResolveInfo target) {
        Activity activity = (Activity) view;
        File photo = new File(getImagePath(false));
        if (!photo.isFile()) {
            view.showToast(activity.getString(R.string.agb), true);
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*")
                .setClassName(target.activityInfo.packageName, target.activityInfo.name)
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName(), photo))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(send);
    }

    public final void removeWatermark(boolean fromButton, String title) {
        if (VipManager.INSTANCE.isVip()) {
            view.onLoadImage(true);
        } else {
            view.showConfirmDialog();
        }
    }

    public final void onConfirm(String title) {
        AbstractCacheBase.startVipBuyForResult((Activity) view, title, VIP_REQUEST);
    }

    public final void onCancel() {
        trackEvent(StringDecoder.decode(""), null);
    }

    // Leaving while the photo is kept: the page goes.
    public final void exitWith(String title) {
        trackEvent(title, null);
        ((Activity) view).finish();
    }

    @Override
    public void trackEvent(String event, Object extra) {
        BaseCallback.logEvent(event, extra, shareData == null ? null : shareData.id);
    }

    // Nothing runs in the background to pause or stop.
    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void stop() {
    }

    public final void release() {
        view = null;
    }
}
