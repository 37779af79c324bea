/*
 * Implements Listener mostly by forwarding each callback to a helper, with the mode kept in the
 * shared ListUtils singleton. The real logic is in showAdOrDialog, which shows a DialogWrapper, a
 * ShareDialog or nothing. The choice depends on the activity state, the SETTING_KEY config, the
 * ListUtils list and the isLoadAd and isCut flags. Cancelling either dialog finishes the activity,
 * while clicks run the supplied Runnable or save listener.
 */
package app.ads.image.dialog.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import weltera.GiftResultActivity;

import com.nornevio.llmbzly.R;
import com.bramerel.edit.free.CameraApp;

import java.io.File;
import java.util.Collection;

import app.adapter.image.bind.adapter.AbstractCacheBase;
import app.adapter.image.bind.model.ResourceIds;
import app.adapter.image.bind.view.Callback2;
import app.adapter.list.bind.StringDecoder;
import app.ads.image.dialog.bitmap.image.WatermarkLayer;
import app.ads.image.dialog.config.ConfigKeys;
import app.ads.image.dialog.config.ImageSaver;
import app.ads.image.dialog.config.ListUtils;
import app.ads.image.dialog.download.DownloadHelper;
import app.ads.image.dialog.helper.share.BaseCallback;
import app.ads.image.dialog.widget.DialogWrapper;
import app.ads.image.dialog.widget.OnCancelListener;
import app.ads.image.dialog.widget.ShareDialog;
import kotlin.jvm.internal.Intrinsics;
public class DialogHelper implements Listener {

    /**
     * Adapts a Runnable to a click handler; the view is ignored, and a null Runnable makes the
     * click a no-op.
     */
    public static final void runOnClick(Runnable run, View v) {
        if (run != null) {
            run.run();
        }
    }

    /**
     * Click handler that finishes the given activity; when act is null, as showDialog allows,
     * nothing happens.
     */
    public static final void finishOnClick(Activity act, View v) {
        if (act != null) {
            act.finish();
        }
    }

    @Override
    public void setMode(int mode) {
        ListUtils.INSTANCE.setMode(mode);
    }

    public final void showDialog(Activity act, FragmentManager fm, View.OnClickListener save) {
        // A null activity falls back to the application context only for loading the four strings;
        // the cancel handler still gets the null and then does nothing.
        Context context = act;
        if (act == null) {
            context = CameraApp.Companion.getContext();
        }
        ShareDialog dialog = ShareDialog.Factory.newInstance(
                ShareDialog.DEFAULT_TYPE ,
                context.getString(R.string.on), context.getString(R.string.sy),context.getString(R.string.ahu),context.getString(R.string.a0g),0, 16, null);
        dialog.setOnCancel(v -> {
            finishOnClick(act, v);
        });
        dialog.setOnClick(save);
        dialog.show(fm, StringDecoder.jpegQuality(""));
    }

    @Override
    public boolean showAdOrDialog(Activity act, FragmentManager fm, boolean isLoadAd, boolean isCut, Runnable cutFun, View.OnClickListener save) {
        // A missing, finishing or destroyed activity gets no dialog, and false tells the caller
        // nothing was shown.
        if (act == null) {
            return false;
        }
        if (act.isFinishing() || act.isDestroyed()) {
            return false;
        }
        // The wrapper needs check to pass and a non-empty list; otherwise the same share-dialog
        // rule as the else branch applies. Example: enabled, isLoadAd false, check true, empty
        // list, isCut false gives the ShareDialog and true.
        if (ListUtils.INSTANCE.isEnabled(ConfigKeys.SETTING_KEY) && !isLoadAd) {
            Collection list = ListUtils.INSTANCE.getList(act);
            boolean show = ListUtils.INSTANCE.check(act, ConfigKeys.SETTING_KEY);
            if (show) {
                show = list != null && !list.isEmpty();
            }
            if (show) {
                DialogWrapper holdonfg = DialogWrapper.Factory.newInstance(1);
                final Activity activity = act;
                holdonfg.setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        activity.finish();
                    }
                });
                // Clicking the wrapper runs cutFun, and cancelling it finishes the activity
                // captured above.
                holdonfg.setOnClick(v -> {
                    runOnClick(cutFun, v);
                });
                holdonfg.show(fm, StringDecoder.jpegQuality(""));
                return true;
            }
            if (!isCut) {
                showDialog(act, fm, save);
                return true;
            }
        } else if (!isCut) {
            showDialog(act, fm, save);
            return true;
        }
        // Reached only when isCut is true and no wrapper dialog was shown.
        return false;
    }

    @Override
    public String getPath(Context activity, Bitmap bitmap, boolean isShare) {
        return BaseCallback.openLink(activity, bitmap, isShare);
    }

    @Override
    public boolean isValid(Bitmap bitmap) {
        return WatermarkLayer.showDialog(bitmap);
    }

    @Override
    public void openLink(Context activity, String packageName) {
        if (activity != null) {
            AbstractCacheBase.context(activity, Uri.parse(packageName));
        }
    }

    @Override
    public int getMode() {
        return ListUtils.INSTANCE.getMode();
    }

    @Override
    public void onChange(boolean isShow) {

    }

    @Override
    public void showDownload(Context act, String packageName, String view, ResourceIds appName, String sourcceName) {
        // i is 1 when sourcceName equals the decoded value and 0 otherwise, and is passed on to
        // DownloadHelper.
        int i = Intrinsics.areEqual(StringDecoder.jpegQuality(""), sourcceName) ? 1 : 0;
        if (act != null) {
            DownloadHelper.showDownloadDialog(act, packageName, view, appName, null, 1, 1, i, 16, null);
        }
    }

    @Override
    public void handleFile(Context activity, File out, int width, int height, int quality) {
        ImageSaver.saveFile(out, activity, width, height, quality);
    }

    @Override
    public void attachView(Context activity, TextView textView) {
        // Any exception from Callback2.EMPTY is dropped, so attaching never fails for the caller.
        try {
            Callback2.EMPTY(activity, textView);
        } catch (Exception e) {

        }

    }

}
