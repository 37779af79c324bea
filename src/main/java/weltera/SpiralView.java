package weltera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.list.bind.item.detail.spiral.BannerAd;
import app.adapter.list.bind.item.detail.spiral.SpiralAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// The spirals of one resource group, from the template server (GET resources/spirals?index=...,
// a JSON array of {name}), in a list (SpiralAdapter) under a close button. A tap on a spiral marks
// it and hands it on; the spiral named by the select id is marked.
public class SpiralView extends LinearLayout {
    public final ImageView close;
    public final RecyclerView list;
    public final SpiralAdapter adapter = new SpiralAdapter();
    public Function1<? super BannerAd, Unit> onSpiralClick;
    public Function0<Unit> closeMenu;
    // A load whose number is no longer this one was reset or overtaken: its result is dropped.
    public int loadNumber;

    public SpiralView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> {
            if (closeMenu != null) {
                closeMenu.invoke();
            }
        });
        addView(close);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                child.setOnClickListener(v -> {
                    int position = list.getChildAdapterPosition(v);
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    adapter.setSelectedPosition(position);
                    if (onSpiralClick != null) {
                        onSpiralClick.invoke(adapter.getData(position));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
            }
        });
        addView(list, new LayoutParams(-1, -2));
    }

    public void setOnSpiralClick(Function1<? super BannerAd, Unit> listener) {
        onSpiralClick = listener;
    }

    public void setCloseMenu(Function0<Unit> listener) {
        closeMenu = listener;
    }

    // Marks the spiral of that name; null (or a name not in the list) marks none.
    public void setSpiralSelectId(String id) {
        int position = -1;
        List<BannerAd> spirals = adapter.getDataList();
        for (int i = 0; i < spirals.size(); i++) {
            if (spirals.get(i).name.equals(id)) {
                position = i;
            }
        }
        adapter.setSelectedPosition(position);
    }

    // Loads the spirals of the group off the main thread; the state layout shows the loading, the
    // failure (with its reload button) or the empty result.
    public void loadGroupData(StateLayout state, int groupIndex) {
        Handler main = new Handler(Looper.getMainLooper());
        int number = ++loadNumber;
        state.setLayoutState(StateLayout.LayoutState.LOADING);
        new Thread(() -> {
            List<BannerAd> found = new ArrayList<>();
            boolean failed = false;
            try {
                JSONArray array = app.adapter.list.bind.tabs.RendererBean.INSTANCE.getArray("resources/spirals", "index", String.valueOf(groupIndex));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        found.add(new BannerAd(item.optString("name")));
                    }
                }
            } catch (IOException e) {
                failed = true;
            }
            boolean error = failed;
            main.post(() -> {
                if (number != loadNumber) {
                    return;
                }
                adapter.setData(found);
                state.setLayoutState(error ? StateLayout.LayoutState.ERROR
                        : found.isEmpty() ? StateLayout.LayoutState.EMPTY : StateLayout.LayoutState.CONTENT);
            });
        }).start();
    }

    // Empties the list and drops a load that is still running.
    public void resetState() {
        loadNumber++;
        adapter.setData(new ArrayList<>());
        adapter.setSelectedPosition(-1);
    }
}
