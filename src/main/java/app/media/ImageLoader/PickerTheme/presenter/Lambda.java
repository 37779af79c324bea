package app.media.ImageLoader.PickerTheme.presenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.common.core.ui.Toaster.Presenter;
import app.gallery.select.grid.loader.MediaLoader;
import app.gallery.select.grid.model.MediaItem2;
import app.media.ImageLoader.PickerTheme.contract.ResourceIds;
import app.media.ImageLoader.PickerTheme.contract.Toaster;
import app.media.ImageLoader.PickerTheme.model.MediaItem;
import bolts.Task;

/**
 * The media picker's presenter: reads the device's pictures in the background and gives the page
 * those it does not show yet; the picture picked goes to be cropped.
 */
public final class Lambda implements Toaster, Presenter {
    public ResourceIds view;
    public final List<MediaItem> items = new ArrayList<>();
    public final Set<String> shown = new HashSet<>();

    @Override
    public void attachView(Object view) {
        this.view = (ResourceIds) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void refresh() {
        Context context = view == null ? null : view.getAppContext();
        if (context == null) {
            return;
        }
        Task.callInBackground(() -> MediaLoader.INSTANCE.load(context)).continueWith(task -> {
            List<MediaItem> added = new ArrayList<>();
            for (MediaItem2 read : task.getResult()) {
                if (shown.add(read.id)) {
                    MediaItem item = new MediaItem();
                    item.id = read.id;
                    item.URL_FORMAT = read.URL_FORMAT;
                    item.type = read.type;
                    item.dateTaken = read.dateTaken;
                    added.add(item);
                }
            }
            items.addAll(added);
            if (view != null && !added.isEmpty()) {
                view.setItems(added);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void selectPosition(int position) {
        if (view != null && position >= 0 && position < items.size()) {
            view.onCropRequested(items.get(position).URL_FORMAT);
        }
    }
}
