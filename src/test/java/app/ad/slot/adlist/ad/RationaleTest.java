package app.ad.slot.adlist.ad;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RationaleTest {
    @Test
    public void theMessageNamesWhatIsMissing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ShowRationaleAction(activity).show();
        assertEquals(activity.getString(R.string.ajv, activity.getString(R.string.au_)),
                ShadowToast.getTextOfLatestToast());
    }
}
