package org.lorvaria.ssplib.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import org.lorvaria.ssplib.SspAdOffer;

// Stand-in for the SSP ad library's image loader (its core is not served here): the offer's
// main image at the given size, through Glide, off the main thread.
public final class ImageLoaderHelper {
    private ImageLoaderHelper() {
    }

    public static Bitmap getImageBitmap(Context context, SspAdOffer offer, int width, int height) {
        try {
            return Glide.with(context).asBitmap().load(offer.getAdMainImageUrl()).submit(width, height).get();
        } catch (Exception e) {
            return null;
        }
    }
}
