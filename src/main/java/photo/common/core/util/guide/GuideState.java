package photo.common.core.util.guide;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.AppContextHolder;

// How far the user has come through the album's first-use guide, kept on the device.
public final class GuideState {
    public static final GuideState INSTANCE = new GuideState();

    public int getStep() {
        return CommonSharedPrefs.getInt("album_guide", AppContextHolder.getContext(), "step", 1);
    }

    public void setStep(int step) {
        CommonSharedPrefs.putInt("album_guide", AppContextHolder.getContext(), "step", step);
    }
}
