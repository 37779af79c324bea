package app.camera.Callback2.capture.presenter;

import android.content.Context;
import android.net.Uri;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.nornevio.llmbzly.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.AppContextHolder;
import app.adapter.list.bind.StringDecoder;
import app.ads.image.dialog.fragment.ApiService;
import app.ads.image.dialog.fragment.KeyInfo;
import app.common.core.ui.Toaster.Presenter;
import app.core.Callback2.util.AdsCoreKt.listener.render.PhotoPickerView;
import bolts.Task;

/**
 * The photo picker's presenter. A first visit shows the page's introduction. A picture taken or
 * picked is shown, then sent to the image server with its first two effects; the page opens the
 * first result, with both. No picture is a cancel; a failure is told.
 */
public final class AssetUpdater implements ListUtils, Presenter {
    public PhotoPickerView view;
    public int generation;

    @Override
    public void attachView(Object view) {
        this.view = (PhotoPickerView) view;
        if (!CommonSharedPrefs.getBoolean(StringDecoder.jpegQuality(""), AppContextHolder.getContext(), StringDecoder.jpegQuality(""), false)) {
            this.view.setupListeners();
        }
    }

    @Override
    public void detachView() {
        view = null;
        generation++;
    }

    @Override
    public void dismiss() {
        generation++;
        if (view != null) {
            view.onStopLoading();
        }
    }

    @Override
    public void handleCameraResult(String uri) {
        process(uri, 10010);
    }

    @Override
    public void handleGalleryResult(String uri) {
        process(uri, 10020);
    }

    public void process(String uri, int requestCode) {
        if (view == null) {
            return;
        }
        if (uri == null) {
            view.onCancelled(requestCode);
            return;
        }
        view.displayPreview(uri);
        view.displayThumbnail(uri);
        view.showLoading();
        Context context = AppContextHolder.getContext();
        int run = ++generation;
        Task.callInBackground(() -> effects(context, uri)).continueWith(task -> {
            if (run != generation || view == null) {
                return null;
            }
            view.onStopLoading();
            List<String> links = task.isFaulted() ? null : task.getResult();
            if (links == null || links.isEmpty()) {
                view.onImageSelected(context.getString(R.string.picker_failed));
                return null;
            }
            HashMap<String, String> entries = new HashMap<>();
            entries.put(StringDecoder.jpegQuality(""), links.get(0));
            entries.put(StringDecoder.jpegQuality(""), links.get(links.size() - 1));
            view.trackEvent(links.get(0), entries);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    // The picture, copied out of wherever it is, with the server's first two effects applied.
    public static List<String> effects(Context context, String uri) throws Exception {
        File picture = new File(context.getCacheDir(), "picked.jpg");
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri));
             OutputStream out = new FileOutputStream(picture)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        List<String> links = new ArrayList<>();
        for (KeyInfo effect : ApiService.INSTANCE.fetchBoxes("", 10).getData()) {
            if (links.size() == 2) {
                break;
            }
            links.add(ApiService.uploadImages$default(ApiService.INSTANCE, Collections.singletonList(effect.code),
                    picture.getPath(), null, 10, false, 16, null));
        }
        return links;
    }
}
