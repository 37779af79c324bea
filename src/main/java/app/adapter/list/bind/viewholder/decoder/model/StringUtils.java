/*
 * Immutable RendererBean built on a base of two empty strings and WatermarkLayer.category. It
 * carries a BitmapTransitionView, two ints and a BlurSize, fixed at construction. Equality,
 * hashing and toString cover all four fields, and a second constructor fills in defaults chosen by
 * a bit mask.
 */
package app.adapter.list.bind.viewholder.decoder.model;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.view.model.BaseCallback.renderer.RendererBean;
import app.adapter.list.bind.view.model.BaseCallback.renderer.WatermarkLayer;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StringUtils extends RendererBean {
    public final BitmapTransitionView blurredBitmap;
    public final int baseBitmap;
    public final int filterAndPost;
    public final BlurSize listCachedTemplates;

    public StringUtils(BitmapTransitionView blurredBitmap, int inBitmap, int radius, BlurSize maxSize) {
        super("", "", WatermarkLayer.category);this.blurredBitmap = blurredBitmap;
        this.baseBitmap = inBitmap;
        this.filterAndPost = radius;
        this.listCachedTemplates = maxSize;
    }

    public final BitmapTransitionView getBlurredBitmap() {
        return this.blurredBitmap;
    }

    public final BlurSize getListCachedTemplates() {
        return this.listCachedTemplates;
    }

    public final int getBaseBitmap() {
        return this.baseBitmap;
    }

    public final int getFilterAndPost() {
        return this.filterAndPost;
    }


    @Override
    public String toString() {
        // Joins strings from StringDecoder with the four field values in declaration order and
        // closes with a parenthesis.
        return StringDecoder.jpegQuality("") + this.blurredBitmap + StringDecoder.jpegQuality("") + this.baseBitmap + StringDecoder.jpegQuality("") + this.filterAndPost + StringDecoder.jpegQuality("") + this.listCachedTemplates + ")";
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold in field order that wraps on int overflow; with hashes h and s and
        // ints 2 and 3 it gives ((h*31+2)*31+3)*31+s.
        return (((((this.blurredBitmap.hashCode() * 31) + this.baseBitmap) * 31) + this.filterAndPost) * 31) + this.listCachedTemplates.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StringUtils) {
                StringUtils other = (StringUtils) obj;
                // The two object fields are compared by identity with ==, and the ints by value.
                return this.blurredBitmap == other.blurredBitmap && this.baseBitmap == other.baseBitmap && this.filterAndPost == other.filterAndPost && this.listCachedTemplates == other.listCachedTemplates;
            }
            return false;
        }
        return true;
    }

    public StringUtils(BitmapTransitionView bitmapTransitionView, int i, int i2, BlurSize blurSize, int i3, DefaultConstructorMarker constructorDefaultsMarker) {
        // Mask bit 2 sets i to 0, bit 4 sets i2 to 0, and bit 8 substitutes BlurSize.DEFAULT. For
        // example, mask 6 gives (view, 0, 0, blurSize). The view is always passed through, and the
        // marker is not read.
        this(bitmapTransitionView, (i3 & 2) != 0 ? 0 : i, (i3 & 4) != 0 ? 0 : i2, (i3 & 8) != 0 ? BlurSize.DEFAULT : blurSize);
    }
}
