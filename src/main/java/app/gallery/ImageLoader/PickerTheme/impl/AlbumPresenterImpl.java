package app.gallery.ImageLoader.PickerTheme.impl;

import android.content.Context;

import java.util.ArrayList;

import app.common.core.ui.Toaster.Presenter;
import app.gallery.ImageLoader.PickerTheme.album.AlbumPresenter;
import app.gallery.ImageLoader.PickerTheme.album.AlbumView;
import app.gallery.ImageLoader.PickerTheme.model.MediaItem2;
import app.gallery.select.grid.loader.MediaLoader;
import bolts.Task;

/**
 * The portrait picker's presenter: reads the device's pictures in the background when the page is
 * made, and again when it comes back; shows them, or that there are none; opens them from the
 * picture chosen.
 */
public final class AlbumPresenterImpl implements AlbumPresenter, Presenter {
    public AlbumView view;
    public ArrayList<MediaItem2> items = new ArrayList<>();
    public boolean loaded;

    @Override
    public void attachView(Object view) {
        this.view = (AlbumView) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void initView() {
        Context context = view instanceof androidx.fragment.app.Fragment ? ((androidx.fragment.app.Fragment) view).getContext() : null;
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        Task.callInBackground(() -> MediaLoader.INSTANCE.load(app)).continueWith(task -> {
            if (task.isFaulted()) {
                if (view != null) {
                    view.showError();
                }
                return null;
            }
            ArrayList<MediaItem2> read = new ArrayList<>();
            for (app.gallery.select.grid.model.MediaItem2 media : task.getResult()) {
                MediaItem2 item = new MediaItem2();
                item.id = media.id;
                item.URL_FORMAT = media.URL_FORMAT;
                item.type = media.type;
                item.dateTaken = media.dateTaken;
                read.add(item);
            }
            items = read;
            loaded = true;
            if (view != null) {
                if (read.isEmpty()) {
                    view.showNoPhoto();
                } else {
                    view.onListUpdated(read);
                }
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void resume() {
        if (loaded) {
            initView();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void dismiss() {
        view = null;
    }

    @Override
    public void setPosition(int position) {
        if (view != null) {
            view.showPhotos(items, position);
        }
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }
}
