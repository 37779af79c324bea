package app.core.common.feature.config;

public enum Permission {
    URL_FORMAT,
    CACHE_KEY_PREFIX,
    LAST_CLEAN_TIME_KEY
}
