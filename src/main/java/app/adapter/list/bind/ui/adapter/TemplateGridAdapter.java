package app.adapter.list.bind.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.adapter.list.bind.ui.model.renderer.RendererBean;

// The templates of one template page in a grid: reload() asks the template server for them off the
// main thread and tells the page through its callback how the load went.
public final class TemplateGridAdapter extends RecyclerView.Adapter<TemplateGridAdapter.Holder> {
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    public final String key;
    public final List<RendererBean> items = new ArrayList<>();
    public final Handler main = new Handler(Looper.getMainLooper());
    public Callback2 callback;
    public boolean spanEnabled;

    public TemplateGridAdapter(String key) {
        this.key = key;
    }

    public interface Callback2 {
        void onClear();

        void onLoading();

        void onNoNetwork();

        void onNoData();

        void onLoad();

        void onSuccess();

        void onError();

        void onEmptyData();
    }

    public final void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    // With span on, a template takes a whole row of the grid.
    public final void setSpanEnabled(boolean spanEnabled) {
        this.spanEnabled = spanEnabled;
    }

    public final void attachManager(GridLayoutManager manager) {
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanEnabled ? manager.getSpanCount() : 1;
            }
        });
    }

    public final Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public final void reload() {
        if (callback != null) {
            callback.onLoading();
        }
        LOADER.execute(() -> {
            List<RendererBean> loaded;
            try {
                loaded = app.adapter.list.bind.tabs.RendererBean.buildPath.get().loadTemplates(key);
            } catch (IOException e) {
                main.post(this::onFailed);
                return;
            }
            main.post(() -> onLoaded(loaded));
        });
    }

    private void onLoaded(List<RendererBean> loaded) {
        items.clear();
        items.addAll(loaded);
        notifyDataSetChanged();
        if (callback != null) {
            if (items.isEmpty()) {
                callback.onEmptyData();
            } else {
                callback.onSuccess();
            }
        }
    }

    private void onFailed() {
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.template_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(items.get(position).getName());
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.template_name);
        }
    }
}
