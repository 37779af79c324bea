package app.gallery.select.grid.sorting;

import java.util.Comparator;

import app.gallery.select.grid.model.MediaItem2;

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u6599u5727u7c0du69d4u52ceu9816.u7babu5010u56ceu697du5843;

// Orders media items by date, newest first.
public final class FrameClickHandler<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments must be MediaItem2 with non-null dates; aDate is read from b, bDate from
        // a.
        long aDate = ((MediaItem2) b).getDate().getTime();
        long bDate = ((MediaItem2) a).getDate().getTime();
        return u7babu5010u56ceu697du5843.箫倐囎楽塃(aDate, bDate);
    }
}
