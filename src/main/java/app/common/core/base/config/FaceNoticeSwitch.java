package app.common.core.base.config;

import app.AppContextHolder;

// The remote switch that asks for the face analysis' notice before the first analysis, read from the local setting
// file of the remote config ("remote_config"), off without one.
public final class FaceNoticeSwitch {
    private FaceNoticeSwitch() {
    }

    public static boolean isEnabled() {
        return AppContextHolder.getContext().getSharedPreferences("remote_config", 0).getBoolean("face_analysis_notice", false);
    }
}
