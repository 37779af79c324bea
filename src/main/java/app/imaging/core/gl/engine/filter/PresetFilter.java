package app.imaging.core.gl.engine.filter;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

// One of the preset looks that a picture can be shown with: its id and the filters it chains.
public final class PresetFilter extends GPUImageFilterGroup {
    public final int id;

    public PresetFilter(int id, List<GPUImageFilter> filters) {
        super(filters);
        this.id = id;
    }
}
