package app.ad.slot.adlist.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ad.slot.adlist.bean.entity.TemplateInfo;
import app.ad.slot.adlist.data.RendererBean;
import app.ad.slot.adlist.renderer.ui.adapter.HeaderFooterAdapter;
import app.ad.slot.adlist.renderer.ui.adapter.ReleasableHolder;
import app.common.lib.list.LoadState;
import app.common.lib.util.api.model.material.content.MaterialBean;
import app.common.lib.util.model.item.ListItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// The home page's list: the row of the templates used lately (item type 4096), the templates of the list,
// and at its end the state of loading more (loading more when it shows, a retry after a failure).
public final class ImageLoader extends HeaderFooterAdapter<ListItem, ImageLoader.Holder> {
    public static final int TYPE_HEADER = 4096;

    private List<TemplateInfo> recent = Collections.emptyList();
    private LoadState state = LoadState.SUCCESS;
    private Function0 onEmpty;
    private Function0 onRetry;
    private Function0 onLoad;
    private Function1 callback;

    // The page's presenter and fragments, and the first rows (none when null).
    public ImageLoader(RendererBean presenter, FragmentManager fragmentManager, List<ListItem> items) {
        if (items != null) {
            INSTANCE.addAll(items);
        }
    }

    public final void setOnEmpty(Function0 onEmpty) {
        this.onEmpty = onEmpty;
    }

    public final void setOnRetry(Function0 onRetry) {
        this.onRetry = onRetry;
    }

    public final void setOnLoad(Function0 onLoad) {
        this.onLoad = onLoad;
    }

    // Called with the key of the template that is clicked.
    public final void setCallback(Function1 callback) {
        this.callback = callback;
    }

    public final void notifyState(List<TemplateInfo> templates, int count) {
        recent = new ArrayList<>(templates.subList(0, Math.min(count, templates.size())));
        for (int i = 0; i < getListSize(); i++) {
            if (getItem(i).getType() == TYPE_HEADER) {
                notifyItemChanged(i);
            }
        }
    }

    public final void showError(LoadState state) {
        this.state = state;
        if (hasFooter()) {
            notifyItemChanged(getItemCount() - 1, state);
        }
        if (state == LoadState.NO_MORE && templateCount() == 0 && onEmpty != null) {
            onEmpty.invoke();
        }
    }

    private int templateCount() {
        int count = 0;
        for (ListItem item : INSTANCE) {
            if (item.getData() instanceof MaterialBean) {
                count++;
            }
        }
        return count;
    }

    public final void addItems(List<ListItem> items) {
        int start = getListSize();
        INSTANCE.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public final void onItemInserted(ListItem item, int position) {
        INSTANCE.add(position, item);
        notifyItemInserted(position);
    }

    public final void onItemRemoved(ListItem item, int position) {
        INSTANCE.remove(position);
        notifyItemRemoved(position);
    }

    // The template of the key: from the list, else a used one (its key and package link).
    public final MaterialBean getDefault(String key) {
        for (ListItem item : INSTANCE) {
            if (item.getData() instanceof MaterialBean && ((MaterialBean) item.getData()).getKey().equals(key)) {
                return (MaterialBean) item.getData();
            }
        }
        for (TemplateInfo used : recent) {
            if (used.getKey().equals(key)) {
                return new MaterialBean(used.getKey(), used.getKey(), "", 0, used.getUrl(), "");
            }
        }
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (KEY_TAG == null) {
            TextView footer = new TextView(recyclerView.getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setMinHeight(120);
            KEY_TAG = new Holder(footer);
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public int getRawItemViewType(int dataPosition) {
        return getItem(dataPosition).getType();
    }

    @Override
    public Holder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            return new Holder(row);
        }
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_template, parent, false));
    }

    @Override
    public void bindItem(Holder holder, int dataPosition) {
        ListItem item = getItem(dataPosition);
        if (item.getType() == TYPE_HEADER) {
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            holder.itemView.setLayoutParams(params);
            LinearLayout row = (LinearLayout) holder.itemView;
            row.removeAllViews();
            for (TemplateInfo used : recent) {
                MaterialBean template = getDefault(used.getKey());
                TextView name = new TextView(row.getContext());
                name.setPadding(16, 16, 16, 16);
                name.setText(template.getTitle());
                name.setOnClickListener(v -> click(used.getKey()));
                row.addView(name);
            }
            return;
        }
        MaterialBean template = (MaterialBean) item.getData();
        ((TextView) holder.itemView.findViewById(R.id.tv_home_template_title)).setText(template.getTitle());
        ImageView icon = holder.itemView.findViewById(R.id.iv_home_template_icon);
        Glide.with(icon).load(template.getIcon()).into(icon);
        holder.itemView.setOnClickListener(v -> click(template.getKey()));
    }

    private void click(String key) {
        if (callback != null) {
            callback.invoke(key);
        }
    }

    @Override
    public void onBindFooter(RecyclerView.ViewHolder holder) {
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setFullSpan(true);
        holder.itemView.setLayoutParams(params);
        TextView footer = (TextView) holder.itemView;
        footer.setOnClickListener(null);
        if (state == LoadState.FAILED) {
            footer.setText(R.string.home_load_failed);
            footer.setOnClickListener(v -> {
                if (onRetry != null) {
                    state = LoadState.SUCCESS;
                    onRetry.invoke();
                }
            });
        } else if (state == LoadState.NO_MORE) {
            footer.setText(R.string.home_no_more);
        } else {
            footer.setText(R.string.home_loading);
            if (onLoad != null) {
                footer.post(onLoad::invoke);
            }
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder implements ReleasableHolder {
        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void release() {
        }
    }
}
