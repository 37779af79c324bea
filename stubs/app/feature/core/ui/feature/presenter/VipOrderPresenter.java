package app.feature.core.ui.feature.presenter;

import com.filter.camera.lite.utils.VipOrder;

import java.util.ArrayList;
import java.util.List;

import app.feature.core.ui.feature.contract.BaseCallback;
import app.feature.core.ui.feature.contract.Layer;

// Stand-in for the order server (billing, not reachable here): the user has paid nothing, so the
// list is empty; only a test may put orders in ORDERS. Pages of PAGE_SIZE orders.
public final class VipOrderPresenter implements BaseCallback {
    public static final List<VipOrder> ORDERS = new ArrayList<>();
    public static final int PAGE_SIZE = 20;

    private Layer view;
    private int loaded;

    @Override
    public void attachView(Object view) {
        this.view = (Layer) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void refresh() {
        loaded = 0;
        deliver(false);
    }

    @Override
    public void loadMore() {
        deliver(true);
    }

    private void deliver(boolean append) {
        if (view == null) {
            return;
        }
        int end = Math.min(ORDERS.size(), loaded + PAGE_SIZE);
        List<VipOrder> page = new ArrayList<>(ORDERS.subList(Math.min(loaded, end), end));
        loaded = end;
        view.showOrders(append, end < ORDERS.size(), page);
    }
}
