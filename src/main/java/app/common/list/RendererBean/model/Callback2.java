package app.common.list.RendererBean.model;

import android.net.Uri;

// A photo that the camera took (or the gallery gave), by its address.
public final class Callback2 {
    public final Uri uri;

    public Callback2(Uri uri) {
        this.uri = uri;
    }
}
