package base.camera.common.feature.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import base.camera.common.feature.menu.model.item.BaseCallback;

// What a camera screen asks of its side menu.
public abstract class MediaItem2 extends FrameLayout {
    public MediaItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setNoSetting(boolean noSetting);

    public abstract void setMenuConfig(MenuConfig config);

    public abstract void hidePanel(BaseCallback pendingItem);

    public abstract void hidePanel();

    public abstract void applyTint(int tintColor);

    public abstract void onItemChanged(BaseCallback callback);

    public abstract void refreshItems();

    public abstract void applyState(boolean isState);
}
