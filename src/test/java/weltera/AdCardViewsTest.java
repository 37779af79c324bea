package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AdCardViewsTest {
    @Test
    public void aCardsDeleteTellsItsPositionOnlyOnceItHasOne() {
        Context context = RuntimeEnvironment.getApplication();
        int[] deleted = {-1, -1};
        FlowSmallAdView flow = new FlowSmallAdView(context, null);
        flow.setOnClickDeleteListener(position -> deleted[0] = position);
        AdCardView2 big = new AdCardView2(context, null);
        big.setOnClickDeleteListener(position -> deleted[1] = position);
        flow.deleteView.performClick();
        big.deleteView.performClick();
        assertEquals(-1, deleted[0]);
        assertEquals(-1, deleted[1]);
        flow.setClickPosition(3);
        big.setClickPosition(5);
        flow.deleteView.performClick();
        big.deleteView.performClick();
        assertEquals(3, deleted[0]);
        assertEquals(5, deleted[1]);
    }

    @Test
    public void theBannerCardsCloseTellsItsListener() {
        AdCardView card = new AdCardView(RuntimeEnvironment.getApplication(), null);
        boolean[] closed = {false};
        card.setOnCloseAd(() -> {
            closed[0] = true;
            return Unit.INSTANCE;
        });
        card.closeButton.performClick();
        assertTrue(closed[0]);
    }
}
