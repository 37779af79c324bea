package app.common.list.RendererBean.model;

import android.net.Uri;

// A photo that the camera took (or the gallery gave), by its address.
public final class TakenPhoto {
    public final Uri uri;

    public TakenPhoto(Uri uri) {
        this.uri = uri;
    }
}
