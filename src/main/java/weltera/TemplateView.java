package weltera;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.tabs.TemplateCategory;
import app.adapter.list.bind.ui.model.renderer.RendererBean;
import app.adapter.list.bind.viewholder.decoder.data.util.OnTemplateHandleListener;

// The template row of the template panel: the templates of the template server's first page, the
// current one marked; a tap hands the template to the listener. The exception layout shows the
// loading, the failure and the empty result.
public class TemplateView extends RecyclerView {
    public final List<RendererBean> templates = new ArrayList<>();
    public RendererBean currentTemplate;
    public OnTemplateHandleListener onTemplateHandleListener;
    public StateLayout exceptionLayout;
    public boolean simplePlay;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(new Templates());
    }

    public void setOnTemplateHandleListener(OnTemplateHandleListener listener) {
        onTemplateHandleListener = listener;
    }

    public void setCurrentTemplate(RendererBean template) {
        currentTemplate = template;
        getAdapter().notifyDataSetChanged();
    }

    public void setSimplePlay(boolean play) {
        simplePlay = play;
    }

    public void setExceptionLayout(StateLayout layout) {
        exceptionLayout = layout;
    }

    public void refresh() {
        StateLayout state = exceptionLayout;
        if (state != null) {
            state.setLayoutState(StateLayout.LayoutState.LOADING);
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<RendererBean> found = new ArrayList<>();
            boolean failed = false;
            try {
                ArrayList<TemplateCategory> pages = app.adapter.list.bind.tabs.RendererBean.INSTANCE.loadPages(false);
                if (pages.isEmpty()) {
                    failed = true;
                } else {
                    found.addAll(app.adapter.list.bind.tabs.RendererBean.INSTANCE.loadTemplates(pages.get(0).key));
                }
            } catch (IOException e) {
                failed = true;
            }
            boolean error = failed;
            main.post(() -> {
                templates.clear();
                templates.addAll(found);
                getAdapter().notifyDataSetChanged();
                if (state != null) {
                    state.setLayoutState(error ? StateLayout.LayoutState.ERROR
                            : found.isEmpty() ? StateLayout.LayoutState.EMPTY : StateLayout.LayoutState.CONTENT);
                }
            });
        }).start();
    }

    public final class Templates extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return templates.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView item = new TextView(parent.getContext());
            item.setPadding(16, 16, 16, 16);
            return new ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            RendererBean template = templates.get(position);
            TextView item = (TextView) holder.itemView;
            item.setText(template.getName());
            boolean current = currentTemplate != null && template.getName().equals(currentTemplate.getName());
            item.setBackgroundColor(current ? Color.rgb(30, 111, 217) : Color.TRANSPARENT);
            item.setTextColor(current ? Color.WHITE : Color.rgb(26, 26, 26));
            item.setOnClickListener(v -> {
                if (onTemplateHandleListener != null) {
                    onTemplateHandleListener.onTemplateHandle(template);
                }
            });
        }
    }
}
