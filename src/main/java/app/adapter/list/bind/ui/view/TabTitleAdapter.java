package app.adapter.list.bind.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.adapter.SubjectTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The subject's tab titles in a row; the selected one is marked and a click is handed on with its position.
public final class TabTitleAdapter extends RecyclerView.Adapter<TabTitleAdapter.Holder> {
    public final List<SubjectTab> data = new ArrayList<>();
    public Function2<? super View, ? super Integer, Unit> onItemClick;
    public int selectedPosition;

    public final void cancelButton(Function2<? super View, ? super Integer, Unit> listener) {
        this.onItemClick = listener;
    }

    public final List<SubjectTab> getData() {
        return data;
    }

    public final void setData(List<? extends SubjectTab> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vo, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.title.setText(data.get(position).getTitle());
        holder.title.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke(v, holder.getBindingAdapterPosition());
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.b4h);
        }
    }
}
