package base.feature.lib.topmenu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import base.feature.lib.topmenu.widget.model.bean.TopMenuItem;

// What a camera screen asks of its top menu; hideDivider leaves out the line under it.
public abstract class TopMenuLayout extends FrameLayout {
    public boolean hideDivider;

    public TopMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setMenuConfig(MenuConfig item);

    public abstract void collapseMenu(TopMenuItem item);

    public abstract void collapse();

    public abstract void setChecked(boolean checked);

    public abstract void refresh();

    public abstract void setColorMode(int mode);
}
