/*
 * Sets up a panel whose layout holds two click targets, a text view, a FrameSelectorView and a
 * StateLayout, and loads frames into the selector. Frame clicks and menu-close events from the
 * selector are passed to the FrameSheet held in the inherited operation field. The click targets
 * show that sheet or close it. The value stored by setHandler is only read inside bindFrames, so
 * it takes effect on the next bind, such as a reload from the state layout. onDestroyView resets
 * the selector.
 */
package app.adapter.list.bind.item.util.detail;

import android.view.View;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import weltera.StateLayout;
import weltera.FrameSelectorView;
import weltera.BitmapChangeListener;

import app.ui.adapter.base.ScreenUtil;
import app.adapter.list.bind.item.sheet.FrameSheet;
import app.ui.model.RendererBean;
import app.ui.dialog.BaseDialog;
import app.ui.list.MenuAnimator;
import app.ui.panel.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdConfig extends ResourceIds<FrameSheet> {

    public TextView CACHE_DIR_NAME;
    public FrameSelectorView TEMPLATE_KEY;
    public StateLayout KEY_BUILDER;
    public int handler;

    @Override
    public int getLayoutResId(){
        return R.layout.ww;
    }

    @Override
    public int computeDragThreshold(View view){
        // The threshold is 160 dp converted to pixels by ScreenUtil; the int cast truncates any
        // fraction.
        return (int) ScreenUtil.dp2px(view.getContext(),160.0F);
    }

    @Override
    public void resetDragOffset(){
        // Each handler reads the operation field when the click happens, not when it is bound, so
        // a sheet attached later is still reached.
        view.findViewById(R.id.j5).setOnClickListener(v -> onMenuClick(AdConfig.this, v));
        view.findViewById(R.id.ani).setOnClickListener(v -> onAniClick(AdConfig.this, v));
        CACHE_DIR_NAME = (TextView)view.findViewById(R.id.b1d);
        TEMPLATE_KEY = (FrameSelectorView)view.findViewById(R.id.sp);
        KEY_BUILDER = (StateLayout)view.findViewById(R.id.o4);
        // findViewById returns null when the layout lacks an id, so each use of these views is
        // guarded.
        if (KEY_BUILDER != null){
            // A reload from the state layout re-runs bindFrames, which loads frames with the
            // current handler value.
            KEY_BUILDER.setReloadOnclickListener(new StateLayout.OnReloadListener() {
                @Override
                public void onReload(){
                    reload(AdConfig.this);
                }
            });
        }
        // The text is set only when both the bean and the text view exist; otherwise the layout's
        // own text stays.
        RendererBean config = CACHE_KEY_PREFIX;
        if (config != null && CACHE_DIR_NAME != null){
            CACHE_DIR_NAME.setText(config.view);
        }
        bindFrames();
        FrameSheet sheet = operation;
        if (sheet != null){
            sheet.refresh();
        }
    }

    public static final void reload(AdConfig adPanel){
        adPanel.bindFrames();
    }

    public static final void onMenuClick(AdConfig adPanel, View it){
        adPanel.showMenu();
    }

    public static final void onAniClick(AdConfig adPanel, View view){
        adPanel.showPanel();
    }

    public static final Object getSession(AdConfig adPanel){
        return adPanel.operation;
    }

    public final void bindFrames(){
        // Loading needs both views, but the two listeners below need only the selector, so they
        // are installed even without a state layout.
        if (KEY_BUILDER != null && TEMPLATE_KEY != null){
            TEMPLATE_KEY.loadFrames(KEY_BUILDER, handler);
        }
        if (TEMPLATE_KEY != null){
            // Hands a clicked frame on to the attached sheet
            final class FrameClickLambda extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    onFrameClick((BitmapChangeListener) o);
                    return Unit.INSTANCE;
                }

                public final void onFrameClick(BitmapChangeListener frame) {
                    // The sheet is looked up on each click; if none is attached, the click is
                    // dropped.
                    FrameSheet sheet = (FrameSheet) getSession(AdConfig.this);
                    if (sheet != null) {
                        sheet.selectFrame(frame);
                    }
                }

                public FrameClickLambda() {
                    // The Kotlin Lambda constructor takes the function's arity: 1 here for one
                    // argument, 0 for CloseMenuLambda.
                    super(1);
                }
            }
            TEMPLATE_KEY.setOnFrameClick(new FrameClickLambda());
        }
        if (TEMPLATE_KEY != null){
            // Closes the attached sheet when the menu is closed
            final class CloseMenuLambda extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onCloseMenu();
                    return Unit.INSTANCE;
                }

                public final void onCloseMenu() {
                    BaseDialog sheet = (FrameSheet) getSession(AdConfig.this);
                    if (sheet != null) {
                        sheet.close();
                    }
                }

                public CloseMenuLambda() {
                    super(0);
                }
            }
            TEMPLATE_KEY.setCloseMenu(new CloseMenuLambda());
        }
    }

    public final void showMenu(){
        // The sheet is not closed here. A closing callback is passed to MenuAnimator.closeMenu,
        // which decides when to run it.
        MenuAnimator.closeMenu(view, () -> closeOperation(this));
    }

    public static final void closeOperation(AdConfig adPanel){
        BaseDialog sheet = adPanel.operation;
        if (sheet != null){
            sheet.close();
        }
    }

    public final void showPanel(){
        BaseDialog sheet = operation;
        if (sheet != null){
            sheet.show();
        }
    }

    public final void setHandler(int value){
        // Only the field is stored; nothing is reloaded until bindFrames runs again.
        handler = value;
    }

    @Override
    public void onDestroyView(){
        if (TEMPLATE_KEY != null){
            // Resets the selector when the view is destroyed; a missing selector is skipped.
            TEMPLATE_KEY.reset();
        }
    }
}
