package app.image.core.loader.base.data;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

// How the bytes of a fetched picture are decoded, and the filters laid over the picture.
public interface ImageProcessor {
    boolean isEnabled();

    Bitmap decode(byte[] content);

    GPUImageFilter getFilter();

    GPUImageFilter getOverlayFilter();
}
