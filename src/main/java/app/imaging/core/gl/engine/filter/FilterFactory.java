package app.imaging.core.gl.engine.filter;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

// The preset looks by id: 0 the original picture, 1 black and white, 2 sepia, 3 vivid, 4 vignette.
public final class FilterFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final PresetFilter getOriginal() {
            return new PresetFilter(0, Collections.singletonList(new GPUImageFilter()));
        }

        // The preset of that id, or null for an id that has none.
        public final PresetFilter createFilter(Context context, int id) {
            switch (id) {
                case 0:
                    return getOriginal();
                case 1:
                    return new PresetFilter(id, Collections.singletonList(new GPUImageGrayscaleFilter()));
                case 2:
                    return new PresetFilter(id, Collections.singletonList(new GPUImageSepiaToneFilter()));
                case 3:
                    return new PresetFilter(id, Arrays.asList(new GPUImageSaturationFilter(1.6f), new GPUImageContrastFilter(1.2f)));
                case 4:
                    return new PresetFilter(id, Collections.singletonList(new GPUImageVignetteFilter()));
                default:
                    return null;
            }
        }
    }
}
