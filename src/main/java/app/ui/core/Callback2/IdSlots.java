package app.ui.core.Callback2;

import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

// The tables of the id resolver (app.ui.core.BaseCallback.Callback2.callback.IdTables).
public final class IdSlots {
    private IdSlots() {
    }

    // Ids and the values they resolve to.
    public static final class Slot extends SparseIntArray {
        // The index of the id's entry; negative when it has none.
        public int find(int id) {
            return indexOfKey(id);
        }
    }

    // Flagged ids.
    public static final class Flags extends SparseBooleanArray {
        public void setFlag(int id, boolean flag) {
            put(id, flag);
        }
    }
}
