package app.core.base.common.ui.template.bar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.base.common.data.model.entity.renderer.TemplateBarItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The template bar's cells: each template's name, the selected one marked; a tap hands its index on.
public final class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final Function1<Integer, Unit> onItemClick;
    private final List<TemplateBarItem> templates = new ArrayList<>();
    private int selectedIndex = -1;

    public TemplateAdapter(Context context, Function1<Integer, Unit> onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
    }

    public final void setTemplates(List<? extends TemplateBarItem> list) {
        templates.clear();
        templates.addAll(list);
        notifyDataSetChanged();
    }

    public final void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setPadding(16, 16, 16, 16);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView cell = (TextView) holder.itemView;
        boolean selected = position == selectedIndex;
        cell.setText(templates.get(position).getName());
        cell.setBackgroundColor(selected ? Color.rgb(30, 111, 217) : Color.TRANSPARENT);
        cell.setTextColor(selected ? Color.WHITE : Color.rgb(26, 26, 26));
        cell.setOnClickListener(v -> onItemClick.invoke(holder.getBindingAdapterPosition()));
    }
}
