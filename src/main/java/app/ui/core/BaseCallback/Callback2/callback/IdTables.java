/*
 * Keeps fourteen slot tables mapping int keys to int values and fourteen per-id flag sets. The put
 * methods fill the tables, the enable methods set flags, and the resolve overrides of IdResolver
 * read them. Each resolve method pairs one table with one flag set and checks the table first,
 * reading the flag only when the table has no entry for the id. All of this is instance state, so
 * values must be put or enabled before the matching resolve call can see them. Negative ids skip
 * the flag sets both ways: enable calls drop them and resolve calls return them unchanged.
 */
package app.ui.core.BaseCallback.Callback2.callback;

/**
 * Resolves ids through slot tables: a mapped id resolves to its stored value,
 * an unmapped id resolves to -1 when it is flagged and to itself otherwise.
 */
public class IdTables extends IdResolver {
    /**
     * Slot tables: each is written here only through its put method and read by one resolve
     * method, which treats a negative result from find as a miss and otherwise reads valueAt at
     * the found index.
     */
    public final app.ui.core.Callback2.IdSlots.Slot INSTANCE = new app.ui.core.Callback2.IdSlots.Slot();
    public final app.ui.core.Callback2.IdSlots.Slot CHARSET_NAME = new app.ui.core.Callback2.IdSlots.Slot();
    public final app.ui.core.Callback2.IdSlots.Slot KEY_TAG = new app.ui.core.Callback2.IdSlots.Slot();
    public final app.ui.core.Callback2.IdSlots.Slot URL_FORMAT = new app.ui.core.Callback2.IdSlots.Slot();
    public final app.ui.core.Callback2.IdSlots.Slot CACHE_KEY_PREFIX = new app.ui.core.Callback2.IdSlots.Slot();
    public final app.ui.core.Callback2.IdSlots.Slot LAST_CLEAN_TIME_KEY = new app.ui.core.Callback2.IdSlots.Slot();
    public final app.ui.core.Callback2.IdSlots.Slot LAST_UPDATE_KEY = new app.ui.core.Callback2.IdSlots.Slot();
    public final app.ui.core.Callback2.IdSlots.Slot CHECK_KEY_FORMAT = new app.ui.core.Callback2.IdSlots.Slot();
    public final app.ui.core.Callback2.IdSlots.Slot PREF_RECORDS_KEY = new app.ui.core.Callback2.IdSlots.Slot();
    public final app.ui.core.Callback2.IdSlots.Slot KEY_PREFIX = new app.ui.core.Callback2.IdSlots.Slot();
    public final app.ui.core.Callback2.IdSlots.Slot CACHE_DIR_NAME = new app.ui.core.Callback2.IdSlots.Slot();
    public final app.ui.core.Callback2.IdSlots.Slot TEMPLATE_KEY = new app.ui.core.Callback2.IdSlots.Slot();
    public final app.ui.core.Callback2.IdSlots.Slot KEY_BUILDER = new app.ui.core.Callback2.IdSlots.Slot();
    public final app.ui.core.Callback2.IdSlots.Slot handler = new app.ui.core.Callback2.IdSlots.Slot();
    /**
     * Flag sets: the enable methods here only ever set a flag to true and nothing in this class
     * clears one, so once an id is flagged it stays flagged for the life of the instance.
     */
    public final app.ui.core.Callback2.IdSlots.Flags PAGE_URL_PATH = new app.ui.core.Callback2.IdSlots.Flags();
    public final app.ui.core.Callback2.IdSlots.Flags cancelButton = new app.ui.core.Callback2.IdSlots.Flags();
    public final app.ui.core.Callback2.IdSlots.Flags LIST_PATH = new app.ui.core.Callback2.IdSlots.Flags();
    public final app.ui.core.Callback2.IdSlots.Flags LIST_PATH_ALT = new app.ui.core.Callback2.IdSlots.Flags();
    public final app.ui.core.Callback2.IdSlots.Flags getEntries = new app.ui.core.Callback2.IdSlots.Flags();
    public final app.ui.core.Callback2.IdSlots.Flags adUnitId = new app.ui.core.Callback2.IdSlots.Flags();
    public final app.ui.core.Callback2.IdSlots.Flags closeAnimator = new app.ui.core.Callback2.IdSlots.Flags();
    public final app.ui.core.Callback2.IdSlots.Flags fullScreen = new app.ui.core.Callback2.IdSlots.Flags();
    public final app.ui.core.Callback2.IdSlots.Flags getPairLiveData = new app.ui.core.Callback2.IdSlots.Flags();
    public final app.ui.core.Callback2.IdSlots.Flags fetchFallbackPage = new app.ui.core.Callback2.IdSlots.Flags();
    public final app.ui.core.Callback2.IdSlots.Flags groupByFlag = new app.ui.core.Callback2.IdSlots.Flags();
    public final app.ui.core.Callback2.IdSlots.Flags editType = new app.ui.core.Callback2.IdSlots.Flags();
    public final app.ui.core.Callback2.IdSlots.Flags cancelable = new app.ui.core.Callback2.IdSlots.Flags();
    public final app.ui.core.Callback2.IdSlots.Flags dismissOnTouch = new app.ui.core.Callback2.IdSlots.Flags();

    /**
     * Fills the table resolveHandler checks first, so a stored value for an id wins over any
     * dismissOnTouch flag on the same id.
     */
    public void putHandler(int key, int value) {
        handler.put(key, value);
    }

    public void enableAdUnit(int id) {
        // Negative ids are dropped, which matches resolveLastClean returning negative ids before
        // it reads adUnitId, so a flag on a negative id would never be read.
        if (id < 0) {
            return;
        }

        this.adUnitId.setFlag(id, true);
    }

    public void putKeyPrefix(int key, int value) {
        KEY_PREFIX.put(key, value);
    }

    public void putKeyTag(int key, int value) {
        this.KEY_TAG.put(key, value);
    }

    /**
     * Example: after putKeyTag(5, 42), resolveKeyTag(5) returns 42; after enableListPath(7) with
     * no entry for 7, it returns -1; an unknown, unflagged 8 returns 8; and -3 returns -3 without
     * reading LIST_PATH.
     */
    @Override
    public int resolveKeyTag(int id) {
        int index = this.KEY_TAG.find(id);
        if (index < 0) {
            // The sign test runs first, so LIST_PATH.get is only ever called with a non-negative
            // id.
            return id < 0 ? id : (this.LIST_PATH.get(id) ? -1 : id);
        } else {
            return this.KEY_TAG.valueAt(index);
        }
    }

    /**
     * LIST_PATH flags matter only to resolveKeyTag, and only for ids that KEY_TAG has no entry
     * for.
     */
    public void enableListPath(int id) {
        if (id < 0) {
            return;
        }

        this.LIST_PATH.setFlag(id, true);
    }

    public void enableCancelable(int id) {
        if (id < 0)
            return;

        this.cancelable.setFlag(id, true);
    }

    public void putKeyBuilder(int key, int value) {
        this.KEY_BUILDER.put(key, value);
    }

    public void enableGroupByFlag(int id) {
        if (id < 0) {
            return;
        }

        this.groupByFlag.setFlag(id, true);
    }

    public void putLastCleanTime(int key, int value) {
        this.LAST_CLEAN_TIME_KEY.put(key, value);
    }

    /**
     * Reads URL_FORMAT first and falls back on the LIST_PATH_ALT flags, so an id that is both
     * mapped and flagged resolves to its mapped value.
     */
    @Override
    public int resolveUrlFormat(int id) {
        int index = this.URL_FORMAT.find(id);
        if (index < 0) {
            return id < 0 ? id : (this.LIST_PATH_ALT.get(id) ? -1 : id);
        } else {
            return this.URL_FORMAT.valueAt(index);
        }
    }

    public void putCharsetName(int key, int value) {
        CHARSET_NAME.put(key, value);
    }

    /**
     * Reads LAST_CLEAN_TIME_KEY, filled by putLastCleanTime, and falls back on the adUnitId flags
     * set by enableAdUnit.
     */
    @Override
    public int resolveLastClean(int id) {
        int index = this.LAST_CLEAN_TIME_KEY.find(id);
        if (index < 0) {
            return id < 0 ? id : (this.adUnitId.get(id) ? -1 : id);
        } else {
            return this.LAST_CLEAN_TIME_KEY.valueAt(index);
        }
    }

    public void enablePairLiveData(int id) {
        if (id < 0) {
            return;
        }

        this.getPairLiveData.setFlag(id, true);
    }

    public void enableCancelButton(int id) {
        if (id < 0) {
            return;
        }

        this.cancelButton.setFlag(id, true);
    }

    /**
     * Reads LAST_UPDATE_KEY and falls back on the closeAnimator flags set by enableCloseAnimator.
     */
    @Override
    public int resolveLastUpdate(int id) {
        int index = this.LAST_UPDATE_KEY.find(id);
        if (index < 0) {
            return id < 0 ? id : (this.closeAnimator.get(id) ? -1 : id);
        } else {
            return this.LAST_UPDATE_KEY.valueAt(index);
        }
    }

    public void putTemplateKey(int key, int value) {
        this.TEMPLATE_KEY.put(key, value);
    }

    /**
     * Reads CACHE_DIR_NAME, filled by putCacheDirName, and falls back on the groupByFlag flags.
     */
    @Override
    public int resolveCacheDir(int id) {
        int index = this.CACHE_DIR_NAME.find(id);
        if (index < 0) {
            return id < 0 ? id : (this.groupByFlag.get(id) ? -1 : id);
        } else {
            return this.CACHE_DIR_NAME.valueAt(index);
        }
    }

    /**
     * Reads CACHE_KEY_PREFIX and falls back on the getEntries flags set by enableGetEntries.
     */
    @Override
    public int resolveCacheKeyPrefix(int id) {
        int index = this.CACHE_KEY_PREFIX.find(id);
        if (index < 0) {
            return id < 0 ? id : (this.getEntries.get(id) ? -1 : id);
        } else {
            return this.CACHE_KEY_PREFIX.valueAt(index);
        }
    }

    public void enableDismissOnTouch(int id) {
        if (id < 0) {
            return;
        }

        this.dismissOnTouch.setFlag(id, true);
    }

    public void putPrefRecords(int key, int value) {
        this.PREF_RECORDS_KEY.put(key, value);
    }

    public void enableGetEntries(int id) {
        if (id < 0)
            return;

        this.getEntries.setFlag(id, true);
    }

    public void putCheckKeyFormat(int key, int value) {
        this.CHECK_KEY_FORMAT.put(key, value);
    }

    /**
     * Reads CHARSET_NAME and falls back on the cancelButton flags set by enableCancelButton.
     */
    @Override
    public int resolveCharsetName(int id) {
        int index = this.CHARSET_NAME.find(id);
        if (index < 0) {
            return id < 0 ? id : (this.cancelButton.get(id) ? -1 : id);
        } else {
            return this.CHARSET_NAME.valueAt(index);
        }
    }

    public void enableFetchFallback(int id) {
        if (id < 0) {
            return;
        }

        this.fetchFallbackPage.setFlag(id, true);
    }

    public void enablePageUrlPath(int id) {
        if (id < 0) {
            return;
        }

        this.PAGE_URL_PATH.setFlag(id, true);
    }

    public void enableCloseAnimator(int id) {
        if (id < 0)
            return;

        this.closeAnimator.setFlag(id, true);
    }

    /**
     * Reads TEMPLATE_KEY and falls back on the editType flags set by enableEditType.
     */
    @Override
    public int resolveTemplateKey(int id) {
        int index = this.TEMPLATE_KEY.find(id);
        if (index < 0) {
            return id < 0 ? id : (this.editType.get(id) ? -1 : id);
        } else {
            return this.TEMPLATE_KEY.valueAt(index);
        }
    }

    /**
     * Reads KEY_PREFIX and falls back on the fetchFallbackPage flags set by enableFetchFallback.
     */
    @Override
    public int resolveKeyPrefix(int id) {
        int index = this.KEY_PREFIX.find(id);
        if (index < 0) {
            return id < 0 ? id : (this.fetchFallbackPage.get(id) ? -1 : id);
        } else {
            return this.KEY_PREFIX.valueAt(index);
        }
    }

    public void putLastUpdate(int key, int value) {
        this.LAST_UPDATE_KEY.put(key, value);
    }

    /**
     * Reads the handler table and falls back on the dismissOnTouch flags; a flagged but unmapped
     * id yields -1.
     */
    @Override
    public int resolveHandler(int id) {
        int index = this.handler.find(id);
        if (index < 0) {
            return id < 0 ? id : (this.dismissOnTouch.get(id) ? -1 : id);
        } else {
            return this.handler.valueAt(index);
        }
    }

    public void enableFullScreen(int id) {
        if (id < 0) {
            return;
        }

        this.fullScreen.setFlag(id, true);
    }

    public void enableListPathAlt(int id) {
        if (id < 0) {
            return;
        }
        this.LIST_PATH_ALT.setFlag(id, true);
    }

    public void putCacheKeyPrefix(int key, int value) {
        this.CACHE_KEY_PREFIX.put(key, value);
    }

    public void putUrlFormat(int key, int value) {
        this.URL_FORMAT.put(key, value);
    }

    public void putInstance(int key, int value) {
        this.INSTANCE.put(key, value);
    }

    public void putCacheDirName(int key, int value) {
        this.CACHE_DIR_NAME.put(key, value);
    }

    /**
     * Its inputs come from putKeyBuilder and enableCancelable, because it reads KEY_BUILDER and
     * the cancelable flags; the closeAnimator flags feed resolveLastUpdate instead.
     */
    @Override
    public int resolveCloseAnimator(int id) {
        int index = this.KEY_BUILDER.find(id);
        if (index < 0) {
            return id < 0 ? id : (this.cancelable.get(id) ? -1 : id);
        } else {
            return this.KEY_BUILDER.valueAt(index);
        }
    }

    public void enableEditType(int id) {
        if (id < 0) {
            return;
        }

        this.editType.setFlag(id, true);
    }

    /**
     * Its inputs come from putPrefRecords and enablePairLiveData, because it reads
     * PREF_RECORDS_KEY and the getPairLiveData flags; the cancelButton flags feed
     * resolveCharsetName instead.
     */
    @Override
    public int resolveCancelButton(int id) {
        int index = this.PREF_RECORDS_KEY.find(id);
        if (index < 0) {
            return id < 0 ? id : (this.getPairLiveData.get(id) ? -1 : id);
        } else {
            return this.PREF_RECORDS_KEY.valueAt(index);
        }
    }

    /**
     * Reads INSTANCE and falls back on the PAGE_URL_PATH flags, so enablePageUrlPath affects this
     * method and not resolvePageUrlPath.
     */
    @Override
    public int resolveInstance(int id) {
        int index = this.INSTANCE.find(id);
        if (index < 0) {
            return id < 0 ? id : (this.PAGE_URL_PATH.get(id) ? -1 : id);
        } else {
            return this.INSTANCE.valueAt(index);
        }
    }

    /**
     * Its inputs come from putCheckKeyFormat and enableFullScreen, because it reads
     * CHECK_KEY_FORMAT and the fullScreen flags; for example, enableFullScreen(4) with no entry
     * for 4 makes resolvePageUrlPath(4) return -1.
     */
    @Override
    public int resolvePageUrlPath(int id) {
        int index = this.CHECK_KEY_FORMAT.find(id);
        if (index < 0) {
            return id < 0 ? id : (this.fullScreen.get(id) ? -1 : id);
        } else {
            return this.CHECK_KEY_FORMAT.valueAt(index);
        }
    }
}
