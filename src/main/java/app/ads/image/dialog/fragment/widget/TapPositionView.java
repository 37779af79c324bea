package app.ads.image.dialog.fragment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ads.image.dialog.fragment.fragment.EffectListListener;
import app.ads.image.dialog.fragment.model.MaterialItem;

// The effect list of the photo-effect page: the effects in their groups, the one chosen, and the save button. A list
// that shows no groups shows their effects one after another. Full screen hides the group tabs.
public abstract class TapPositionView extends FrameLayout {
    public EffectListListener mListener;

    public TapPositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final EffectListListener getMListener() {
        return mListener;
    }

    public final void setMListener(EffectListListener listener) {
        mListener = listener;
    }

    public void setFullScreen(boolean fullScreen) {
        setTabsVisible(!fullScreen);
    }

    public void setCancelable(boolean cancelable) {
        setBottomToolsVisible(cancelable);
    }

    public void show(boolean withSave) {
        setVisibility(View.VISIBLE);
        setSaveVisible(withSave);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setGroups(Map<String, ? extends List<MaterialItem>> groups, List<String> keys, String selectedKey,
            boolean refresh) {
        setData((Map) groups, keys, selectedKey, refresh);
    }

    public void setData(Map<String, ? extends List<MaterialItem>> groups, List<String> keys, String selectedKey,
            boolean refresh) {
        List<MaterialItem> all = new ArrayList<>();
        int selected = 0;
        for (String key : keys) {
            List<MaterialItem> group = groups.get(key);
            if (group != null) {
                if (key.equals(selectedKey)) {
                    selected = all.size();
                }
                all.addAll(group);
            }
        }
        setData(all, selected);
    }

    public void setData(List<MaterialItem> data, int index) {
    }

    public void setSelectTapIndex(int index) {
    }

    public void setSaveVisible(boolean visible) {
    }

    public void setExchangeGenderTitle(String title) {
    }

    public void setExchangeGenderVisible(boolean visible) {
    }

    public void setBottomToolsVisible(boolean visible) {
    }

    public void setTabsVisible(boolean visible) {
    }

    public void reset() {
    }

    public void release() {
    }

    public final void destroy() {
        release();
        reset();
    }
}
