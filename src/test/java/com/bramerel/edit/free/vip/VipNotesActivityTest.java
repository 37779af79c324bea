package com.bramerel.edit.free.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.filter.camera.lite.R;
import com.filter.camera.lite.utils.VipOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.core.base.vip.VipManager;
import app.feature.core.ui.feature.presenter.VipOrderPresenter;
import weltera.FeedbackActivity;

@RunWith(RobolectricTestRunner.class)
public class VipNotesActivityTest {
    @After
    public void clear() {
        VipOrderPresenter.ORDERS.clear();
        VipManager.INSTANCE.setVip(false);
    }

    @Test
    public void unpaidUserSeesNoOrdersAndRefundGoesToTheHelpPage() {
        VipNotesActivity activity = Robolectric.buildActivity(VipNotesActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoData).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());

        activity.findViewById(R.id.apply_for_refund).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void ordersArriveInPagesAndAVipAsksForARefund() {
        for (int i = 0; i < VipOrderPresenter.PAGE_SIZE + 3; i++) {
            VipOrderPresenter.ORDERS.add(new VipOrder("order" + i, "month"));
        }
        VipNotesActivity activity = Robolectric.buildActivity(VipNotesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 100, 10000);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VipOrderPresenter.PAGE_SIZE + 3, list.getAdapter().getItemCount());

        VipManager.INSTANCE.setVip(true);
        activity.findViewById(R.id.apply_for_refund).performClick();
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
