/*
 * Keeps watermark state in static fields that every caller shares through the INSTANCE singleton:
 * a fixed, initially empty list of WatermarkLayer, a replaceable nullable list of LayerItem, and
 * an enabled flag. The instance methods only read or write those fields, so a change made through
 * one reference is seen by all.
 */
package app.feature.ImageLoader.PickerTheme.manager;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.StringDecoder;
import app.common.list.bind.list.LayerItem;
import app.editor.sticker.layer.view.model.WatermarkLayer;

import kotlin.collections.CollectionsKt;

public final class ApiException {

    public static final ApiException INSTANCE;
    public static final List<WatermarkLayer> layers;
    @Nullable
    public static List<? extends LayerItem> layerItems;

    public static boolean enabled;

    static {
        StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
        INSTANCE = new ApiException();
        layers = new ArrayList<>();
    }

    /**
     * 获取水印列表
     */
    @Nullable
    public final List<LayerItem> getLayerItems() {
        return (List<LayerItem>) layerItems;
    }

    /**
     * 设置水印列表
     */
    public final void setLayerItems(@Nullable List<? extends LayerItem> layerItems) {
        ApiException.layerItems = layerItems;
    }

    /**
     * 水印启动状态
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * 水印启动状态
     */
    public final void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * 获取水印列表
     */
    public final List<WatermarkLayer> getLayers() {
        // Returns the shared list itself, so any change made to it is visible to every caller.
        return layers;
    }

    /**
     * 获取第一个水印
     */
    @Nullable
    public final WatermarkLayer getFirstLayer() {
        // CollectionsKt.first throws on an empty list, so the isEmpty check returns null instead.
        return !layers.isEmpty() ? CollectionsKt.first(layers) : null;
    }
}
