package app.ui.common.feature.view.ui;

import java.util.ArrayList;

import app.common.list.RendererBean.model.TakenPhoto;

// The photos of the camera host's list page (taken, or picked in the gallery), held while the host lives.
public final class HostPhotos {
    public static final HostPhotos INSTANCE = new HostPhotos();

    public final ArrayList<TakenPhoto> photos = new ArrayList<>();

    public final void release() {
        photos.clear();
    }
}
