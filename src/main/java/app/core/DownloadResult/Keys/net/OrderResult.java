package app.core.DownloadResult.Keys.net;

import java.util.List;

// The order server's answer: whether the user subscribes, and the orders.
public final class OrderResult<T> {
    private boolean flag;
    private List<T> orders;

    public final boolean getFlag() {
        return flag;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    public final List<T> getOrders() {
        return orders;
    }

    public final void setOrders(List<T> orders) {
        this.orders = orders;
    }
}
