package app.ui.adapter.base.support.util.array;

import android.util.SparseIntArray;

// Array helpers of the home header.
public final class ArrayUtils {
    public static final ArrayUtils INSTANCE = new ArrayUtils();

    private ArrayUtils() {
    }

    public final void clearArray(SparseIntArray array) {
        array.clear();
    }
}
