package weltera;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// The editor's resource groups of one resource type, from the template server (GET
// resources/groups?type=...&index=..., a JSON array of {id, name, icon}), in a row under a close
// button, a gallery entry and a line. A tap on a group hands it on; the selected one is marked.
public class SpiralGroupView extends LinearLayout {
    public static final class Group {
        public final String id;
        public final String name;
        public final String icon;

        public Group(String id, String name, String icon) {
            this.id = id;
            this.name = name;
            this.icon = icon;
        }
    }

    public int mResourceType;
    public final ImageView close;
    public final ImageView gallery;
    public final View line;
    public final RecyclerView list;
    public final List<Group> groups = new ArrayList<>();
    public String selectId;
    public Function1<Group, Unit> onSpiralClick;
    public Function0<Unit> closeMenu;

    public SpiralGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> {
            if (closeMenu != null) {
                closeMenu.invoke();
            }
        });
        gallery = new ImageView(context);
        gallery.setImageResource(android.R.drawable.ic_menu_gallery);
        bar.addView(close);
        bar.addView(gallery);
        addView(bar);
        line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        addView(line, new LayoutParams(-1, 1));
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setAdapter(new Groups());
        addView(list, new LayoutParams(-1, -2));
    }

    public void setMResourceType(int type) {
        mResourceType = type;
    }

    public void setLineVisible(boolean visible) {
        line.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMaskGalleryClickListener(OnClickListener listener) {
        gallery.setOnClickListener(listener);
    }

    public void setSpiralSelectId(String id) {
        selectId = id;
        list.getAdapter().notifyDataSetChanged();
    }

    public void setOnSpiralClick(Function1<Group, Unit> listener) {
        onSpiralClick = listener;
    }

    public void setCloseMenu(Function0<Unit> listener) {
        closeMenu = listener;
    }

    // Loads the groups off the main thread; the state layout shows the loading, the failure (with
    // its reload button) or the empty result.
    public void loadGroupData(StateLayout state, int index) {
        Handler main = new Handler(Looper.getMainLooper());
        int type = mResourceType;
        new Thread(() -> {
            List<Group> found = new ArrayList<>();
            boolean failed = false;
            try {
                JSONArray array = app.adapter.list.bind.tabs.RendererBean.INSTANCE.getArray("resources/groups?index=" + index, "type", String.valueOf(type));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        found.add(new Group(item.optString("id"), item.optString("name"), item.optString("icon")));
                    }
                }
            } catch (IOException e) {
                failed = true;
            }
            boolean error = failed;
            main.post(() -> {
                groups.clear();
                groups.addAll(found);
                list.getAdapter().notifyDataSetChanged();
                state.setLayoutState(error ? StateLayout.LayoutState.ERROR
                        : found.isEmpty() ? StateLayout.LayoutState.EMPTY : StateLayout.LayoutState.CONTENT);
            });
        }).start();
    }

    public final class Groups extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return groups.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(VERTICAL);
            item.setPadding(8, 8, 8, 8);
            item.addView(new ImageView(parent.getContext()), new LayoutParams(96, 96));
            item.addView(new TextView(parent.getContext()));
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Group group = groups.get(position);
            LinearLayout item = (LinearLayout) holder.itemView;
            Glide.with(item).load(group.icon).into((ImageView) item.getChildAt(0));
            ((TextView) item.getChildAt(1)).setText(group.name);
            item.setBackgroundColor(group.id.equals(selectId) ? Color.rgb(30, 111, 217) : Color.TRANSPARENT);
            item.setOnClickListener(v -> {
                if (onSpiralClick != null) {
                    onSpiralClick.invoke(group);
                }
            });
        }
    }
}
