/*
 * Compares two media items by their date in milliseconds, swapping the arguments so that later
 * dates sort ahead of earlier ones.
 */
package app.gallery.select.grid.sorting;

import java.util.Comparator;

import app.gallery.select.grid.model.MediaItem2;

import kotlin.comparisons.ComparisonsKt;

// Orders media items by date, newest first.
public final class FrameClickHandler<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // The swap reverses the order: for dates 5 and 9, compare(5, 9) compares 9 with 5, returns
        // a positive value, and places 9 first.
        long aDate = ((MediaItem2) b).getDate().getTime();
        long bDate = ((MediaItem2) a).getDate().getTime();
        return ComparisonsKt.compareValues(aDate, bDate);
    }
}
