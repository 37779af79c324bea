package app.adapter.list.bind.settings.flags;

import sdk.remote.config.data.source.store.RemoteConfig;

// The template lists' feature switch, set by the remote config ("template_list_flag" = 1); off by default.
public final class FeatureFlags {
    public static final FeatureFlags instance = new FeatureFlags();

    private FeatureFlags() {
    }

    public boolean isEnabled() {
        Long value = RemoteConfig.INSTANCE.getLong("template_list_flag");
        return value != null && value == 1L;
    }
}
