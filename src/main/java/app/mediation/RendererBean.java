/*
 * A MediaItem2 with fixed values, where callers set only the video ratio.
 */
package app.mediation;

import androidx.annotation.IntRange;

public final class RendererBean extends MediaItem2 {

    public RendererBean(@IntRange(from = 1L) int videoRatio) {
        super(1, 1, videoRatio, 0, null);
    }

}
