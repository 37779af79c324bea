package app.ad.slot.adlist.ad.order;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.free.vip.VipNotesActivity;
import com.filter.camera.lite.utils.VipOrder;
import com.nornevio.llmbzly.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.feature.core.ui.feature.presenter.VipOrderPresenter;

@RunWith(RobolectricTestRunner.class)
public class OrderRowsTest {
    @After
    public void clear() {
        VipOrderPresenter.ORDERS.clear();
    }

    @Test
    public void onlyARefundedOrderShowsItsStatus() {
        VipOrderPresenter.ORDERS.add(new VipOrder("A1", "month", 5, 0L, 0L, 0L, "9.9", "", ""));
        VipOrderPresenter.ORDERS.add(new VipOrder("A2", "year", 1, 0L, 0L, 0L, "99", "", ""));
        VipNotesActivity activity = Robolectric.buildActivity(VipNotesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.filter.camera.lite.R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 100, 10000);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        View refunded = list.getChildAt(0);
        assertEquals("month", ((TextView) refunded.findViewById(R.id.b1c)).getText().toString());
        assertEquals(View.VISIBLE, refunded.findViewById(R.id.b3n).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.b3n).getVisibility());
    }
}
