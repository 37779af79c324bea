package app.common.DownloadResult.resources.animConfig;

import sdk.remote.config.data.source.store.RemoteConfig;

// How long the progress overlay counts to 100: the remote setting "progress.anim.duration" (ms), 3 s without it.
public final class AnimationConfig {
    private AnimationConfig() {
    }

    public static long getAnimationDuration() {
        Long duration = RemoteConfig.INSTANCE.getLong("progress.anim.duration");
        return duration == null ? 3000L : duration.longValue();
    }
}
