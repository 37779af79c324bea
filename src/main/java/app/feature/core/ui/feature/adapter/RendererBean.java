package app.feature.core.ui.feature.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.filter.camera.lite.utils.VipOrder;
import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import app.common.core.ui.LoadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// The list of the user's orders: a row an order; a tap hands the row's position on. When more
// orders can be had, showing the last row asks for them.
public final class RendererBean extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<VipOrder> items = new ArrayList<>();
    private final Function1<Integer, Unit> onClick;
    private Function0<Unit> loadMoreListener;
    private Function0<Unit> errorListener;
    private LoadState state = LoadState.NONE;

    public RendererBean(Function1<Integer, Unit> onClick) {
        this.onClick = onClick;
    }

    public Object getData(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setLoadMoreListener(Function0<Unit> listener) {
        loadMoreListener = listener;
    }

    public void setErrorListener(Function0<Unit> listener) {
        errorListener = listener;
    }

    public void setEmptyState(LoadState state) {
        this.state = state;
    }

    public void addItems(List<VipOrder> orders) {
        if (orders != null) {
            items.addAll(orders);
        }
        notifyDataSetChanged();
    }

    public void replaceItems(List<VipOrder> orders) {
        items.clear();
        addItems(orders);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_order_item, parent, false);
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getOrderId());
        holder.itemView.setOnClickListener(v -> onClick.invoke(holder.getBindingAdapterPosition()));
        if (position == items.size() - 1 && state == LoadState.HAS_MORE && loadMoreListener != null) {
            state = LoadState.NONE;
            holder.itemView.post(loadMoreListener::invoke);
        }
    }
}
