package app.feature.template.ui.subject.adapter;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.feature.template.ui.model.SubjectTabBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The row of topic tab titles; the selected one is bold, a tap tells onItemClick its index.
public final class SubjectTabAdapter extends RecyclerView.Adapter<SubjectTabAdapter.Holder> {
    private final List<SubjectTabBean> items = new ArrayList<>();
    private int selectedIndex;
    private Function2<? super View, ? super Integer, Unit> onItemClick;

    public final List<SubjectTabBean> getItems() {
        return items;
    }

    public final void setItems(List<SubjectTabBean> tabs) {
        items.clear();
        items.addAll(tabs);
        notifyDataSetChanged();
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public final void setOnItemClick(Function2<? super View, ? super Integer, Unit> listener) {
        onItemClick = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView title = new TextView(parent.getContext());
        title.setGravity(Gravity.CENTER);
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(title);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
        holder.title.setTypeface(null, position == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
        holder.title.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke(v, holder.getBindingAdapterPosition());
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
