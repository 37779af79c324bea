package app.module.core.feature.store.data.core;

// How a store page's load ended: LAST_CLEAN_TIME_KEY found nothing, TEMPLATE_KEY failed, the others brought content.
public enum LoadStatus {
    KEY_PREFIX, LAST_UPDATE_KEY, CHECK_KEY_FORMAT, CACHE_DIR_NAME, PREF_RECORDS_KEY, CACHE_KEY_PREFIX,
    LAST_CLEAN_TIME_KEY, TEMPLATE_KEY
}
