/*
 * A drag panel for CategoryFragment that shows a layout whose two buttons close or expand the
 * inherited operation. On each resetDragOffset it builds a ListUtils once, reuses it afterwards,
 * and places it into a container through the host activity's fragment manager. That ListUtils's
 * cancel callback may finish the activity and closes the operation, while its show callback
 * expands it. A back press releases the ListUtils.
 */
package app.download.callback2.keys.category.decoder.sheet;

import android.content.Context;
import android.view.View;

import weltera.BaseActivity;

import com.nornevio.llmbzly.R;

import app.ui.panel.drag.BasePanel;
import app.ui.state.ViewState;
import app.util.callback2.drag.util.ListUtils;
import app.download.callback2.keys.callback.Callback2;
import app.adapter.list.bind.StringDecoder;
import app.download.callback2.keys.category.view.CategoryFragment;

public class BaseCallback extends BasePanel<CategoryFragment> implements View.OnClickListener {
    public ListUtils CACHE_DIR_NAME;

    static {
        StringDecoder.jpegQuality("");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xm;
    }

    // Drag threshold is 30% of the view height.
    @Override
    public int computeDragThreshold(View view) {
        // Integer arithmetic truncates, so a height of 101 gives 3030 / 100 = 30.
        return view.getHeight() * 30 / 100;
    }

    @Override
    public void setListener(ViewState rendererBean) {
        listener = rendererBean;
    }

    public final void prepare() {
        view.findViewById(R.id.j5).setOnClickListener(this);
        view.findViewById(R.id.ani).setOnClickListener(this);
    }

    @Override
    public void resetDragOffset() {
        // Needs a non-null view, so it must not run after onDestroyView.
        prepare();

        final Context context = view.getContext();
        // Built only once; later resets reuse the same instance and its callbacks.
        if (CACHE_DIR_NAME == null) {
            CACHE_DIR_NAME = new ListUtils();
            CACHE_DIR_NAME.setCacheEnabled(true);
            if (parent != null) {
                CACHE_DIR_NAME.setUrl(parent.view);
            }

            CACHE_DIR_NAME.setOnCancel(() -> {
                // The activity finishes only when the host is a BaseActivity and the mode is 2,
                // but the operation is closed in every case.
                if (context instanceof BaseActivity && Callback2.getMode() == 2) {
                    ((BaseActivity) context).finish();
                }

                if (operation != null) {
                    operation.close();
                }
                return null;
            });

            CACHE_DIR_NAME.setOnShow(() -> {
                if (operation != null) {
                    operation.expand();
                }
                return null;
            });
        }

        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.sj, CACHE_DIR_NAME, StringDecoder.jpegQuality("")).commitAllowingStateLoss();
        }

        if (operation != null) {
            operation.onShow();
        }
    }

    @Override
    public void onDestroyView() {
        view = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.j5:
                if (operation != null) {
                    operation.close();
                }
                break;

            case R.id.ani:
                if (operation != null) {
                    operation.expand();
                }
                break;

        }
    }

    @Override
    public boolean onBackPressed() {
        if (CACHE_DIR_NAME != null) {
            CACHE_DIR_NAME.release();
        }

        // Returns true even when no ListUtils exists, so every back press is reported as handled.
        return true;
    }
}
