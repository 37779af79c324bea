/*
 * Binds the mask menu sheet's views to a MenuOperation and forwards user actions to it.
 * resetDragOffset looks up the views, wires click handlers and callbacks, then calls ctaText,
 * which syncs the cancel row and toggle with the operation's selected index and loads group data.
 * isProcessing is called directly and is also registered as the operation's processing callback.
 * The handler flag stays true from the end of resetDragOffset until onDestroyView and gates group
 * clicks. setListener may run before or after the views are bound.
 */
package app.adapter.list.bind.sheet.mask.menu;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import weltera.StateLayout;
import weltera.SpiralGroupView;
import weltera.CheckToggleView;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.panel.ResourceIds;
import app.ui.model.RendererBean;
import app.adapter.list.bind.sheet.operation.MenuOperation;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.data.type.resource.NativeAccessor;
import app.adapter.panel.bind.PanelMenuItem;

/**
 * 蒙版功能菜单
 */
public class MenuActionListener extends ResourceIds<MenuOperation> implements View.OnClickListener {

    static {
        StringDecoder.jpegQuality("");
    }

    public TextView CACHE_DIR_NAME;
    public CheckToggleView PAGE_URL_PATH;

    public LinearLayout cancelButton;
    public StateLayout KEY_BUILDER;
    public SpiralGroupView TEMPLATE_KEY;
    /**
     * Gates spiral group clicks; true only between the end of view setup and onDestroyView.
     */
    public boolean handler = false;
    @Override
    public void onClick(View v) {
        // The ani view cancels and the j5 view closes the sheet; clicks from any other view are
        // ignored.
        int id = v.getId();
        if (id == R.id.ani) {

            if (operation != null) {
                operation.onCancel();
            }

        } else if (id == R.id.j5) {
            if (operation != null) {
                operation.close();
            }
        }
    }

    @Override
    public int computeDragThreshold(View bottomSheet) {
        // Multiplies before dividing so the integer result truncates only once, e.g. a height of
        // 1000 gives 300 and a height of 7 gives 2.
        return bottomSheet.getHeight() * 30 / 100;
    }

    @Override
    public void resetDragOffset() {
        View root = view.findViewById(R.id.j5);
        view.findViewById(R.id.ani).setOnClickListener(this);
        root.setOnClickListener(this);

        CACHE_DIR_NAME = view.findViewById(R.id.b1d);
        TEMPLATE_KEY = view.findViewById(R.id.aql);
        cancelButton = view.findViewById(R.id.a8h);
        PAGE_URL_PATH = view.findViewById(R.id.as0);

        TEMPLATE_KEY.setMResourceType(NativeAccessor.resourceType);
        TEMPLATE_KEY.setLineVisible(false);
        TEMPLATE_KEY.setMaskGalleryClickListener(v -> {
            if (operation != null) {
                operation.openGallery();
            }
        });

        KEY_BUILDER = view.findViewById(R.id.o4);
        // Reloading re-runs ctaText to rebuild the selection state and reload the groups.
        KEY_BUILDER.setReloadOnclickListener(this::ctaText);

        // Applies a bean that setListener stored before the views existed.
        if (CACHE_KEY_PREFIX != null) {
            CACHE_DIR_NAME.setText(CACHE_KEY_PREFIX.view);
        }

        if (operation != null) {
            operation.onShow();
            // Lets the operation show or hide the cancel row whenever its processing state
            // changes.
            operation.setOnProcessingChanged(this::isProcessing);
        }
        ctaText();
        // Set last so that group clicks are ignored until setup has finished.
        handler = true;
    }

    public void isProcessing(boolean isProcessing) {
        // Before resetDragOffset binds the views they are null, so callbacks that arrive early do
        // nothing.
        if(PAGE_URL_PATH == null){
            return;
        }
        if (operation == null || !isProcessing) {
            cancelButton.setVisibility(View.GONE);
            if(TEMPLATE_KEY != null) {
                TEMPLATE_KEY.setSpiralSelectId(null);
            }
            return;
        }
        cancelButton.setVisibility(View.VISIBLE);
        // After 300 ms the toggle is set to whether the selected index is 1, matching the 1 or 0
        // that the toggle listener writes back.
        cancelButton.postDelayed(() -> PAGE_URL_PATH.setChecked(operation.getSelectedIndex() == 1), 300);
    }

    public final void ctaText() {
        if (operation == null) {
            isProcessing(false);
        } else {
            // Any selected index other than -1 counts as processing, e.g. index 0 shows the cancel
            // row with the toggle unchecked.
            isProcessing(operation.getSelectedIndex() != -1);
        }
        TEMPLATE_KEY.loadGroupData(KEY_BUILDER, 0);
        KEY_BUILDER.setLayoutState(StateLayout.LayoutState.LOADING);
        TEMPLATE_KEY.setSpiralSelectId(operation == null ? null : operation.getSelectId());
        TEMPLATE_KEY.setOnSpiralClick(group -> {
            // Clicks that arrive before setup finishes or after the view is destroyed are dropped.
            if (!handler){
                return null;
            }
            if (operation != null) {
                operation.selectGroup(group, null);
            }
            return null;
        });
        TEMPLATE_KEY.setCloseMenu(() -> {
            if (operation != null) {
                operation.close();
            }
            return null;
        });

        List<PanelMenuItem> items = new ArrayList<>();
        Resources res = view.getContext().getResources();
        items.add(new PanelMenuItem(1, res.getString(R.string.oz), 0, 0));
        items.add(new PanelMenuItem(2, res.getString(R.string.ajx), 0, 0));

        PAGE_URL_PATH.setOnClickCheckedListener(checked -> {
            if (operation != null) {
                // Checked maps to index 1 and unchecked to index 0, the values isProcessing reads.
                operation.setSelectedIndex(checked ? 1 : 0);
            }
        });
    }

    @Override
    public void setListener(RendererBean operation) {
        // The title is updated here only if the view is already bound; otherwise resetDragOffset
        // applies it later.
        CACHE_KEY_PREFIX = operation;
        if (CACHE_KEY_PREFIX != null && CACHE_DIR_NAME != null) {
            CACHE_DIR_NAME.setText(CACHE_KEY_PREFIX.view);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wz;
    }

    @Override
    public void onDestroyView() {
        // Disables group click handling once the views are torn down.
        handler = false;
    }
}
