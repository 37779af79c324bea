package app.ui.core.BaseCallback.Callback2.callback;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdTablesTest {
    @Test
    public void aStoredIdWinsOverItsFlagAFlaggedOneIsDroppedAndOthersStand() {
        IdTables ids = new IdTables();
        ids.putKeyTag(5, 42);
        ids.enableListPath(5);
        ids.enableListPath(7);
        ids.enableListPath(-3);
        assertEquals(42, ids.resolveKeyTag(5));
        assertEquals(-1, ids.resolveKeyTag(7));
        assertEquals(9, ids.resolveKeyTag(9));
        assertEquals(-3, ids.resolveKeyTag(-3));
        // each table has its own flags
        ids.enableDismissOnTouch(7);
        assertEquals(-1, ids.resolveHandler(7));
        assertEquals(5, ids.resolveHandler(5));
    }
}
