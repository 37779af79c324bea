package app.ad.slot.adlist.ad.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.bramerel.edit.free.vip.VipBuyActivity;
import com.nornevio.llmbzly.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.ad.pay.PaymentLauncher;
import app.ad.slot.adlist.ad.AbstractCacheBase;
import app.core.base.vip.VipManager;

@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {
    @After
    public void reset() {
        PaymentLauncher.INSTANCE.setPaid(false);
        VipManager.INSTANCE.setVip(false);
    }

    // Opens the buy page the way the app does and taps buy; returns when the purchase has ended.
    private VipBuyActivity buy() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AbstractCacheBase.startVipBuy(from, "test");
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        VipBuyActivity page = Robolectric.buildActivity(VipBuyActivity.class, intent).setup().get();
        View buy = page.findViewById(R.id.vip_buy);
        buy.performClick();
        for (int i = 0; i < 200 && !buy.isEnabled() && !page.isFinishing(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    @Test
    public void anUnpaidOrderLeavesTheUserWithoutMembership() throws Exception {
        VipBuyActivity page = buy();
        assertFalse(VipManager.INSTANCE.isVip());
        assertFalse(page.isFinishing());
        assertTrue(page.findViewById(R.id.vip_buy).isEnabled());
    }

    @Test
    public void withoutAnOrderTheUserCanTryAgain() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        VipBuyActivity page = buy();
        assertFalse(VipManager.INSTANCE.isVip());
        assertTrue(page.findViewById(R.id.vip_buy).isEnabled());
    }

    @Test
    public void aPaidOrderMakesTheUserAMember() throws Exception {
        PaymentLauncher.INSTANCE.setPaid(true);
        VipBuyActivity page = buy();
        assertTrue(VipManager.INSTANCE.isVip());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
    }
}
