package base.camera.common.feature.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import base.camera.common.feature.menu.model.item.SideMenuItem;

// What a camera screen asks of its side menu.
public abstract class SideMenuLayout extends FrameLayout {
    public SideMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setNoSetting(boolean noSetting);

    public abstract void setMenuConfig(MenuConfig config);

    public abstract void hidePanel(SideMenuItem pendingItem);

    public abstract void hidePanel();

    public abstract void applyTint(int tintColor);

    public abstract void onItemChanged(SideMenuItem callback);

    public abstract void refreshItems();

    public abstract void applyState(boolean isState);
}
