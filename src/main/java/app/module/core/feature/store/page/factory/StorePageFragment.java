package app.module.core.feature.store.page.factory;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.module.core.feature.store.data.common.model.StoreItem;
import app.module.core.feature.store.page.common.StorePageModel;

// The page of one store category: a heading line and a grid of its materials under their group headings.
public class StorePageFragment extends Fragment {
    public String title;
    public StorePageModel presenter;
    public TextView header;
    public RecyclerView list;
    public List<Object> rows;

    public void bind(boolean lazy, StorePageModel presenter) {
        this.presenter = presenter;
        presenter.onChanged = this::show;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        header = new TextView(inflater.getContext());
        list = new RecyclerView(inflater.getContext());
        int span = presenter.pageConfig == null ? 1 : presenter.pageConfig.spanCount;
        GridLayoutManager layoutManager = new GridLayoutManager(inflater.getContext(), span);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return rows.get(position) instanceof String ? span : 1;
            }
        });
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView view = (TextView) holder.itemView;
                Object row = rows.get(position);
                if (row instanceof StoreItem) {
                    StoreItem item = (StoreItem) row;
                    view.setText(item.name);
                    view.setBackgroundColor(item.id != null && item.id.equals(presenter.selectedId) ? 0x55FF6F00 : Color.TRANSPARENT);
                    view.setOnClickListener(v -> presenter.click(item));
                } else {
                    view.setText((String) row);
                    view.setBackgroundColor(Color.TRANSPARENT);
                    view.setOnClickListener(null);
                }
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        root.addView(header);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        show();
        return root;
    }

    public void show() {
        if (list == null) return;
        rows = presenter.rows();
        header.setText(presenter.header);
        header.setVisibility(presenter.header == null ? View.GONE : View.VISIBLE);
        list.setVisibility(presenter.content ? View.VISIBLE : View.GONE);
        list.getAdapter().notifyDataSetChanged();
    }
}
