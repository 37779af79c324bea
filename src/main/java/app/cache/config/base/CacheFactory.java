/*
 * Configures a Layer for AdConfig and MenuActionListener: a listener set from outside receives
 * render data, and clicks are handled by a Callback2 guard. Callback2 builds new WatermarkLayer
 * toasters by copying the guard's toaster settings and then adding item fields taken from the
 * callback data, and it serves the history items list. setCacheDirName must run before
 * withCallback, since withCallback uses the stored listener directly.
 */
package app.cache.config.base;

import android.content.Context;

import androidx.annotation.NonNull;

import app.cache.config.resource.ResourceIds;
import app.cache.config.model.AdConfig;
import app.cache.config.model.MenuActionListener;
import app.cache.config.core.BindContext;
import app.cache.config.core.params.WatermarkLayer;
import app.cache.config.core.params.Toaster;
import app.cache.config.core.renderer.RenderData;
import app.cache.config.provider.HistoryItemsProvider;
import app.cache.config.provider.ItemList;
import app.cache.config.base.callback.BaseCallback;
import app.cache.config.base.callback.CallbackData;

public class CacheFactory extends Layer<AdConfig, MenuActionListener> {
    /**
     * Listener handed out by withCallback; it stays null until setCacheDirName assigns it.
     */
    public MenuActionListener CACHE_DIR_NAME;

    public CacheFactory(Context context, String newParams, AdConfig layerName) {
        super(context, newParams, layerName);
    }

    /**
     * Reports ResourceIds.state, the same value Callback2 gives as its state ids.
     */
    @Override
    public ResourceIds getResourceIds() {
         ResourceIds ids = ResourceIds.state;
        return ids;
    }
    /**
     * Stores the render data on the held listener and returns that same instance, so calling this
     * before a listener is set throws NullPointerException.
     */
    @Override
    public MenuActionListener withCallback(RenderData list){
        CACHE_DIR_NAME.setRenderData(list);
        return CACHE_DIR_NAME;
    }

    public void setCacheDirName(MenuActionListener cacheDirName) {
        CACHE_DIR_NAME = cacheDirName;
    }

    /**
     * Each call builds a new Callback2 bound to the given context, config and toaster.
     */
    @Override
    public ClickGuard createClickGuard(Context context, AdConfig layerName,@NonNull Toaster list) {
        return new Callback2(context, layerName, list);
    }

    /**
     * Binding does nothing in this layer; the toaster and context are ignored.
     */
    @Override
    public void bindToaster(Toaster param, BindContext list){

    }

    public static class Callback2 extends ClickGuard<AdConfig> {
        public Callback2(Context context, AdConfig layerName, @NonNull Toaster callback) {
            super(context, layerName, callback);
        }

        /**
         * Copies config fields from the guard's toaster and item fields from the CallbackData into
         * a new WatermarkLayer; an interval of 500 becomes 2000, while 3000 is kept.
         */
        @Override
        public Toaster createToasterWith(CallbackData list){
            final Toaster params = new WatermarkLayer();
            params.configId = toaster.configId;
            params.configType = toaster.configType;
            params.configName = toaster.configName;
            params.configValue = toaster.configValue;
            params.configExtra = toaster.configExtra;
            params.configOptions = toaster.configOptions;
            // never below 2000
            params.intervalMillis = Math.max(toaster.intervalMillis, 2000L);
            params.configSource = toaster.configSource;
            params.configTag = toaster.configTag;
            params.itemId = list.getItemId();
            params.itemType = list.getItemType();
            params.itemTitle = list.getItemTitle();
            params.itemDescription = list.getItemDescription();
            params.itemLabel = list.getItemTitle();
            params.itemIcon = list.getItemIcon();
            params.itemData = list.getItemData();
            params.itemImage = list.getItemImage();
            // Null unless a subclass overrides getDefaultResourceIds.
            params.defaultResourceIds  = getDefaultResourceIds();
            // The new toaster always starts enabled and visible, whatever the source toaster
            // holds.
            params.enabled = true;
            params.visible = true;
            params.configStyle = toaster.configStyle;
            params.setPrimaryText(toaster.getPrimaryText().orNull());
            params.setSecondaryText(toaster.getSecondaryText().orNull());
            return params;
        }

        /**
         * Supplies the list returned by HistoryItemsProvider.getHistoryItemsList rather than
         * building one.
         */
        @Override
        public ItemList<RenderData> getCallback() {
           final ItemList<RenderData> list = HistoryItemsProvider.getHistoryItemsList();
           return list;
        }

        /**
         * Same copy as createToasterWith, but BaseCallback provides only id, type and data, so
         * title, description, label, icon and image keep WatermarkLayer's initial values.
         */
        @Override
        @NonNull
        public Toaster createToaster(@NonNull BaseCallback list) {
            final Toaster params = new WatermarkLayer();
            params.configId = toaster.configId;
            params.configType = toaster.configType;
            params.configName = toaster.configName;
            params.configValue = toaster.configValue;
            params.configExtra = toaster.configExtra;
            params.configOptions = toaster.configOptions;
            // never below 2000
            params.intervalMillis = Math.max(toaster.intervalMillis, 2000L);
            params.configSource = toaster.configSource;
            params.configTag = toaster.configTag;
            params.itemId = list.getItemId();
            params.itemType = list.getItemType();
            params.itemData = list.getItemData();
            params.defaultResourceIds = getDefaultResourceIds();
            params.enabled =true;
            params.visible =true;
            params.configStyle = toaster.configStyle;
            params.setPrimaryText(toaster.getPrimaryText().orNull());
            params.setSecondaryText(toaster.getSecondaryText().orNull());
            return params;
        }

        /**
         * Default resource ids are null here; a subclass can override this to supply some.
         */
        public ResourceIds getDefaultResourceIds() {
            return null;
        }

        @Override
        public ResourceIds getStateResourceIds() {
            return  ResourceIds.state;
        }

    }
}
