/*
 * Presents a single BitmapLayer, held in cancelButton, as a WatermarkLayer by forwarding drawing,
 * geometry, filter, alpha and enable calls to it, and can also hold one MediaItem2 that is drawn
 * over it. Every forwarding method checks the wrapped layer for null first. When it is null, each
 * method falls back to the superclass, to a fixed default such as 0, 255, false or null, or does
 * nothing. The list item is built by createItem, can be swapped with setListItem and is dropped by
 * removeLayer.
 */
package app.editor.sticker.layer.view.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.core.sticker.sticker.sticker.app.ColorAdjustment;
import app.adapter.list.bind.StringDecoder;
import app.editor.sticker.layer.params.CurlParams;
import app.editor.sticker.layer.view.BannerAd;

public class MenuActionListener extends WatermarkLayer {

    /**
     * The layer that receives the forwarded calls. It is public and so may be replaced or set to
     * null, which is why every method checks it first.
     */
    public BitmapLayer cancelButton;
    public Paint PAGE_URL_PATH;
    /**
     * Optional overlay, drawn after the wrapped layer. createItem reuses it when present.
     */
    public MediaItem2 LIST_PATH;

    public MenuActionListener(CurlParams info, Bitmap bitmap){
        cancelButton = new BitmapLayer(info, bitmap);
        // A new wrapped layer starts at this wrapper's default alpha, not its own.
        cancelButton.setAlpha(getDefaultAlpha());
        PAGE_URL_PATH = new Paint();
        PAGE_URL_PATH.setAntiAlias(true);
    }


    /**
     * Passes the ad list and the selected ad on to the wrapped layer, and does nothing without
     * one.
     */
    public void setAds(List<BannerAd> bitmapList, BannerAd bitmap){
        if ( null != cancelButton ){
            cancelButton.setEditLayers(bitmapList, bitmap);
        }
    }

    public BitmapLayer getCancelButton(){
        return cancelButton;
    }

    @Override
    public String toString(){
        // Builds a string from the wrapped layer and then the list item, each after a decoded
        // prefix, and closes it with a brace.
        StringBuilder buf = new StringBuilder();
        buf.append(StringDecoder.value(""));
        buf.append(cancelButton);
        buf.append(StringDecoder.value(""));
        buf.append(LIST_PATH);
        buf.append("}");
        return buf.toString();
    }

    public void initItem(){
        if ( null != cancelButton ) {
            cancelButton.prepareMasks();
        }
    }

    /**
     * Draw order matters: the wrapped layer is painted first, so the list item lands on top of it.
     * A hidden list item is skipped.
     */
    @Override
    public void draw(@NonNull Canvas canvas, int alpha) {
        if ( null != cancelButton ) {
            cancelButton.draw(canvas, alpha);
        }
        if ( null != LIST_PATH && ! LIST_PATH.hidden ) {
            LIST_PATH.draw(canvas, alpha);
        }
    }

    @Override
    public float getRadius(Matrix matrix){
        if ( null != cancelButton ) {
            return cancelButton.getRadius(matrix);
        }
        return super.getRadius(matrix);
    }

    @Override
    public void setBitmap(Bitmap bitmap){
        if ( null != cancelButton ) {
            cancelButton.setBitmap(bitmap);
        }
    }

    @Override
    public Bitmap getBitmap(){
        if ( null != cancelButton ) {
            return cancelButton.getBitmap();
        }
        return null;
    }

    public void setRenderer(ColorAdjustment bean){
        if ( null != cancelButton ) {
            cancelButton.setRenderer(bean);
        }
    }

    /**
     * Returns whatever apply reports, or false when there is no wrapped layer to apply the flag
     * to.
     */
    public boolean toggle(boolean flag){
        if ( null != cancelButton ) {
            return cancelButton.apply(flag);
        }
        return false;
    }

    @Override
    public WatermarkLayer setMatrix(@Nullable Matrix matrix){
        if ( null != cancelButton ) {
            cancelButton.setMatrix(matrix);
        }
        return this;
    }

    public ColorAdjustment getRenderer(){
        if ( null != cancelButton ) {
            return cancelButton.getRendererBean();
        }
        return null;
    }


    @Override
    public void setEnabled(boolean enable){
        if ( null != cancelButton ) {
            cancelButton.setEnabled(enable);
        }
    }

    @Override
    public int getSize(){
        if ( null != cancelButton ) {
            return cancelButton.getSize();
        }
        return 0;
    }

    @Override
    public boolean isEnabled(){
        if ( null != cancelButton ) {
            return cancelButton.isEnabled();
        }
        return false;
    }

    @Override
    public ColorFilter getColorFilter(){
        if ( null != cancelButton ) {
            return cancelButton.getColorFilter();
        }
        return null;
    }

    @Override
    public void mapPoints(@NonNull PointF point, @NonNull float[] src, @NonNull float[] dst){
        if ( null != cancelButton ) {
            cancelButton.mapPoints(point, src, dst);
        }
    }

    @Override
    public float getRotation(){
        if ( null != cancelButton ) {
            return cancelButton.getRotation();
        }
        return super.getRotation();
    }

    @Override
    public float getScaleFactor(Matrix matrix){
        if ( null != cancelButton ) {
            return cancelButton.getScaleFactor(matrix);
        }
        return super.getScaleFactor(matrix);
    }

    public void clearCache(){
        if ( null != cancelButton ) {
            cancelButton.clearEdits();
        }
    }

    /**
     * Compares references, so only the exact current item is cleared. A second call with the same
     * object returns false. Passing null while no item is set returns true.
     */
    public boolean removeLayer(WatermarkLayer layer){
        if ( LIST_PATH == layer ) {
            LIST_PATH = null;
            return true;
        }
        return false;
    }

    public MediaItem2 getListItem(){
        return LIST_PATH;
    }

    public void refresh(){
        if ( null != cancelButton ) {
            cancelButton.updateFilter();
        }
    }

    public void setListItem(MediaItem2 mediaItem){
        LIST_PATH = mediaItem;
    }

    /**
     * Makes the item on first use, tied to the wrapped layer and a fresh CurlParams, and later
     * only swaps its bitmap. Either way it then turns off clipping, resets the alpha and resets
     * the matrix. For example, a second call keeps the same MediaItem2 but drops any move or scale
     * applied to it.
     */
    public MediaItem2 createItem(Bitmap bitmap){
        if ( null == LIST_PATH ){
            LIST_PATH = new MediaItem2(cancelButton, new CurlParams(), bitmap);
        }
        else{
            LIST_PATH.setCancelButton(bitmap);
        }
        LIST_PATH.setClipped(false);
        LIST_PATH.setAlpha(getDefaultAlpha());
        LIST_PATH.getMatrix().reset();
        return LIST_PATH;
    }

    @Override
    public float getHeight(){
        if ( null != cancelButton ) {
            return cancelButton.getHeight();
        }
        return super.getHeight();
    }

    @Override
    public float getPadding(){
        if ( null != cancelButton ) {
            return cancelButton.getPadding();
        }
        return super.getPadding();
    }

    @Override
    public void mapRect(Matrix matrix, @NonNull RectF rectF){
        if ( null != cancelButton ) {
            cancelButton.mapRect(matrix, rectF);
        }
    }

    /**
     * With a wrapped layer, this is that layer's matrix, so setMatrix and mapRect act on the same
     * transform that is returned here.
     */
    @Override
    public Matrix getMatrix(){
        if ( null != cancelButton ) {
            return cancelButton.getMatrix();
        }
        return super.getMatrix();
    }

    @Override
    public void transformPoints(@NonNull float[] src, @NonNull float[] dst){
        if ( null != cancelButton ) {
            cancelButton.transformPoints(src, dst);
        }
    }

    @Override
    public void setPosition(@NonNull PointF position){
        if ( null != cancelButton ) {
            cancelButton.setPosition(position);
        }
    }

    @Override
    public int getIndex(){
        if ( null != cancelButton ) {
            return cancelButton.getIndex();
        }
        return 0;
    }

    /**
     * The superclass is attached before the wrapped layer.
     */
    @Override
    public void onAttach(){
        super.onAttach();
        if ( null != cancelButton ) {
            cancelButton.onAttach();
        }
    }

    /**
     * Without a wrapped layer, this returns the params last stored by setCurlParams.
     */
    @Override
    public CurlParams getCacheDir(){
        if ( null != cancelButton ) {
            return cancelButton.getCacheDir();
        }
        return CACHE_DIR_NAME;
    }

    @Override
    public int getAlpha(){
        if ( null != cancelButton ) {
            return cancelButton.getAlpha();
        }
        return 255;
    }

    /**
     * The early return keeps the alpha in the wrapped layer only. The superclass alpha is set only
     * when there is no wrapped layer.
     */
    @Override
    public void setAlpha(int alpha){
        if ( null != cancelButton ) {
            cancelButton.setAlpha(alpha);
            return;
        }
        super.setAlpha(alpha);
    }

    /**
     * A null info leaves the stored params unchanged but is still passed on to the wrapped layer.
     */
    @Override
    public void setCurlParams(CurlParams info){
        if(info != null)
            CACHE_DIR_NAME = info;
        if ( null != cancelButton ) {
            cancelButton.setCurlParams(info);
        }
    }

    @Override
    public int getOpacity(){
        if ( null != cancelButton ) {
            return cancelButton.getOpacity();
        }
        return super.getOpacity();
    }

    /**
     * Always 0, whatever flags the wrapped layer holds.
     */
    @Override
    public int getFlags(){
        return 0;
    }

    @Override
    public boolean isVisible(){
        if ( null != cancelButton ) {
            return cancelButton.isVisible();
        }
        return super.isVisible();
    }

}
