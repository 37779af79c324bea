/*
 * Binds a panel that shows a title and a SpiralView inside a StateLayout, and passes user actions
 * to the host held in the inherited operation field. resetDragOffset looks up the views and wires
 * the click handlers, then bindSpiral loads the data for groupIndex before the host is asked to
 * show content. The reload callback runs bindSpiral again. A click on a spiral item passes the
 * BannerAd to the host, and a close request from the spiral closes the host.
 */
package app.adapter.list.bind.item.detail.spiral;

import android.view.View;
import android.widget.TextView;

import weltera.SpiralView;
import weltera.StateLayout;

import com.nornevio.llmbzly.R;

import app.ui.adapter.base.ScreenUtil;
import app.adapter.list.bind.item.host.SpiralHost;
import app.ui.core.ClosableOperation;
import app.ui.list.MenuAnimator;
import app.ui.panel.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdConfig extends ResourceIds<SpiralHost> {
    public TextView titleView;
    public SpiralView spiralView;
    public StateLayout stateLayout;
    /**
     * Group passed to loadGroupData; a change takes effect only on the next bindSpiral or reload.
     */
    public int groupIndex;

    public final void setGroupIndex(int index) {
        groupIndex = index;
    }

    @Override
    public void resetDragOffset() {
        // Assumes view is already inflated from the layout returned by getLayoutResId.
        view.findViewById(R.id.j5).setOnClickListener(v -> onShowClick(this, v));
        view.findViewById(R.id.ani).setOnClickListener(v -> onCloseClick(this, v));
        titleView = view.findViewById(R.id.b1d);
        spiralView = view.findViewById(R.id.aql);
        stateLayout = view.findViewById(R.id.o4);
        // Reload is wired only when the state layout exists; it binds the spiral again with the
        // current groupIndex.
        if (stateLayout != null) {
            stateLayout.setReloadOnclickListener(new StateLayout.OnReloadListener() {
                @Override
                public void onReload() {
                    reload(AdConfig.this);
                }
            });
        }
        if (CACHE_KEY_PREFIX != null && titleView != null) {
            titleView.setText(CACHE_KEY_PREFIX.view);
        }
        // The spiral is bound before showContent is called on the host.
        bindSpiral();
        if (operation != null) {
            operation.showContent();
        }
    }

    @Override
    public void onDestroyView() {
        // Only the spiral's state is reset here; the listeners set in bindSpiral are left in
        // place.
        if (spiralView != null) {
            spiralView.resetState();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xf;
    }

    @Override
    public int computeDragThreshold(View root) {
        // 160 dp converted by ScreenUtil.dp, then truncated by the int cast, so for example 320.7
        // becomes 320.
        return (int) ScreenUtil.dp(root.getContext(), 160.0f);
    }

    public final void bindSpiral() {
        // Data loads only when both views exist. The listeners are set again and the select id is
        // set to null on every call, including each reload.
        if (stateLayout != null && spiralView != null) {
            spiralView.loadGroupData(stateLayout, groupIndex);
        }
        if (spiralView != null) {
            spiralView.setOnSpiralClick(new SpiralClickListener());
        }
        if (spiralView != null) {
            spiralView.setCloseMenu(new CloseMenuListener());
        }
        if (spiralView != null) {
            spiralView.setSpiralSelectId(null);
        }
    }

    // Hands the clicked spiral item over to the host.
    private final class SpiralClickListener extends Lambda implements Function1 {
        SpiralClickListener() {
            super(1);
        }

        /**
         * Casts the untyped argument to BannerAd, so any other type throws ClassCastException.
         */
        @Override
        public Object invoke(Object item) {
            handle((BannerAd) item);
            return Unit.INSTANCE;
        }

        public final void handle(BannerAd item) {
            // The host is looked up on each click, so a null operation drops the click.
            SpiralHost host = (SpiralHost) getSession(AdConfig.this);
            if (host != null) {
                host.bindBanner(item);
            }
        }
    }

    // Closes the host when the spiral view asks to close its menu.
    private final class CloseMenuListener extends Lambda implements Function0 {
        CloseMenuListener() {
            super(0);
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            ClosableOperation renderer = (SpiralHost) getSession(AdConfig.this);
            if (renderer != null) {
                renderer.close();
            }
        }
    }

    public static final void onShowClick(AdConfig s, View view) {
        s.showMenu();
    }

    /**
     * closeRenderer is passed to MenuAnimator as a callback rather than called here, so the
     * operation closes only when MenuAnimator invokes it.
     */
    public final void showMenu() {
        MenuAnimator.closeMenu(this.view, () -> closeRenderer(AdConfig.this));
    }

    public static final void onCloseClick(AdConfig s, View view) {
        s.hide();
    }

    /**
     * The close button calls setVisible on the operation, not close; with a null operation it does
     * nothing.
     */
    public final void hide() {
        if (operation != null) {
            operation.setVisible();
        }
    }

    public static final void closeRenderer(AdConfig s) {
        ClosableOperation renderer = s.operation;
        if (renderer != null) {
            renderer.close();
        }
    }

    /**
     * Returns the operation as Object; the listeners cast it to SpiralHost, which throws if it is
     * some other ClosableOperation.
     */
    public static final Object getSession(AdConfig s) {
        return s.operation;
    }

    public static final void reload(AdConfig s) {
        s.bindSpiral();
    }
}
