package com.music;

import android.content.Context;

import app.base.common.util.media.cover.SourceBitmapLoader;

// Reads the photo of a clip preview.
public final class PhotoEditPresenter {
    private PhotoEditPresenter() {
    }

    public static void load(Context context, String path, SourceBitmapLoader.Callback callback) {
        SourceBitmapLoader.loadBitmap(context, path, callback);
    }
}
