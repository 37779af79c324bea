package app.ad.slot.adlist.ad;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusyDialogTest {
    @Test
    public void theBusyDialogCantBeSentAway() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BusyDialog dialog = new BusyDialog(activity);
        dialog.show();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
