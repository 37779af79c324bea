package app.feature.core.ui.feature.contract;

import com.filter.camera.lite.utils.VipOrder;

import java.util.List;

// The order list's view: a page of orders, or a failed load.
public interface Layer {
    void showLoading(boolean loadMore);

    void showOrders(boolean append, boolean hasMore, List<VipOrder> orders);
}
