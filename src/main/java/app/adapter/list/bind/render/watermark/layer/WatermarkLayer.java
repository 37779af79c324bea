/*
 * Lays out a two-part element whose start and end parts are static fields of DownloadResult, so
 * every instance shares them. The result lays itself out first, then the parts are pushed apart.
 * Each part that is visible and not cropped then shifts the other part by its measured amount and
 * invalidates the result.
 */
package app.adapter.list.bind.render.watermark.layer;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import app.adapter.list.bind.render.watermark.model.DownloadResult;
import app.util.list.model.metrics.SizeUtils;

public class WatermarkLayer extends Toaster {
    /**
     * Same object that is handed to the superclass constructor; layout, crop checks and
     * invalidation all go through it.
     */
    public DownloadResult URL_FORMAT;

    public WatermarkLayer (final DownloadResult result) {
        super (null, result);
        this.URL_FORMAT = result;
    }

    @Override
    public void update (float scale, float delta, final float factor, @NonNull RectF bounds, final float limit) {
        URL_FORMAT.layout (scale, delta, bounds, limit, factor);
        float startLeft = DownloadResult.startPart.getLeft ();
        float endLeft = DownloadResult.endPart.getLeft ();
        // For example, a width of 100 with padding 20 gives 40, so the start part moves 40 left
        // and the end part 40 right.
        float halfWidth = (SizeUtils.getWidth (DownloadResult.getHeight (), factor) - DownloadResult.getPadding ()) / 2f;
        // spread the two parts apart by half of the remaining width
        DownloadResult.startPart.setOffset (startLeft - halfWidth);
        DownloadResult.endPart.setOffset (endLeft + halfWidth);
        if (DownloadResult.startPart.isVisible (bounds, limit) && !URL_FORMAT.isCropped (DownloadResult.startPart, bounds, factor)) {
            float amount = DownloadResult.startPart.measure (bounds);
            DownloadResult.endPart.shift (-amount);
            URL_FORMAT.invalidate (factor);
        }
        // Runs after the start check, so it tests the end part after any shift applied above.
        if (DownloadResult.endPart.isVisible (bounds, limit) && !URL_FORMAT.isCropped (DownloadResult.endPart, bounds, factor)) {
            float amount = DownloadResult.endPart.measure (bounds);
            DownloadResult.startPart.shift (-amount);
            URL_FORMAT.invalidate (factor);
        }
    }
}
