/*
 * Shows a full-width drop-down popup with a five-column grid of tab titles; tapping a title passes
 * its index to pageCreator and then closes the popup. show works as a toggle: it opens below the
 * anchor and slides the grid in, or closes at once if the popup is already open. dismiss plays a
 * slide-out animation through Toaster and only then calls superDismiss, which does the real close.
 * The items list is shared with the WatermarkLayer adapter, so setData refills it in place and
 * notifies that adapter.
 */
package app.adapter.list.bind.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.adapter.SubjectTab;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ResourceIds extends PopupWindow {
    public final Activity activity;

    public final ArrayList<SubjectTab> items;

    public ResourceIds(Activity activity, Function1<? super Integer, Unit> pageCreator) {
        this.activity = activity;
        this.pageCreator = (Function1<Integer, Unit>) pageCreator;
        this.items = new ArrayList<>();
        // Must run after items is created, because the adapter built here keeps a reference to
        // that same list.
        initView();

    }

    /**
     * Replaces the immediate close with a slide-out animation. The popup closes only when the
     * animation finishes.
     */
    @Override
    public void dismiss() {
        Toaster.INSTANCE.slide(false, contentView, recyclerView, new Toaster.Companion() {
            @Override
            public void onAnimationDone() {
                // Calls superDismiss rather than dismiss, so the close does not re-enter this
                // override and start another animation.
                superDismiss();
            }
        });
    }

    public View contentView;

    public WatermarkLayer adapter;
    public RecyclerView recyclerView;

    public final Function1<Integer, Unit> pageCreator;


    public final void selectPosition(int position) {
        // Out-of-range positions are ignored; with an empty list the last index is -1, so every
        // position is rejected.
        if (position < 0 || position > CollectionsKt.getLastIndex(items)) return;
        final WatermarkLayer adapter = this.adapter;
        if (adapter != null) {
            adapter.setSelectedPosition(position);
        }
    }

    public final void show(View anchor) {
        if (!isShowing()) {
            showAsDropDown(anchor);
            Toaster.INSTANCE.slide(true,contentView, recyclerView, null);
        } else {
            // A second show call closes the popup immediately, with no slide-out animation.
            superDismiss();
        }
    }

     public final void superDismiss() {
        super.dismiss();
    }

    public final void setData(List<? extends SubjectTab> list) {
        items.clear();
        // Refills the list in place instead of replacing it, because the adapter reads this same
        // list object.
        items.addAll(list);
        final RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The layout is inflated with no parent, so the popup's own width and height settings size
        // it.
        contentView = LayoutInflater.from(activity).inflate(R.layout.da, null);
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);

        recyclerView = getContentView().findViewById(R.id.amc);
        // Each tap forwards the tapped index to pageCreator and then closes the popup through the
        // animated dismiss.
        WatermarkLayer adapterLayer = this.adapter = new WatermarkLayer(items, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer index) {
                onPageSelected(index);
                return Unit.INSTANCE;
            }

            private void onPageSelected(int index) {
                pageCreator.invoke(index);
                dismiss();
            }
        });
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapterLayer);
            // Lays the titles out in rows of five.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
        }


        // This view acts as a close button and uses the same animated dismiss.
        getContentView().findViewById(R.id.b7i).setOnClickListener(v -> {
            dismiss();

        });


    }


}
