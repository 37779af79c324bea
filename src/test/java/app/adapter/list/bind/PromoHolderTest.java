package app.adapter.list.bind;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PromoHolderTest {
    private Boolean promoAfterInit(String group) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("promo_experiment", Context.MODE_PRIVATE).edit().putString("group", group).commit();
        MediaItem2.INSTANCE.init(context);
        return MediaItem2.INSTANCE.getUrlFormatEnabled();
    }

    @Test
    public void thePromoIsDueInItsGroupOnlyUntilItIsShown() {
        assertEquals(Boolean.TRUE, promoAfterInit("ENABLED"));
        MediaItem2.INSTANCE.release(RuntimeEnvironment.getApplication());
        assertEquals(Boolean.FALSE, MediaItem2.INSTANCE.getUrlFormatEnabled());
        assertEquals(Boolean.FALSE, promoAfterInit("ENABLED"));
    }

    @Test
    public void theOtherGroupNeverSeesIt() {
        assertEquals(Boolean.FALSE, promoAfterInit("DISABLED"));
    }
}
