package app.util.callback2.drag.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// The page that a drag panel shows in its place (what it lists is told nowhere in the tree, so its frame stays
// empty): it tells when it is shown, and when it is released it is cancelled and taken down. With the cache on it
// keeps its frame when it is shown again; url is the view of the panel's host.
public class ListUtils extends Fragment {
    public boolean cacheEnabled;
    public View url;
    public Function0<Unit> onCancel;
    public Function0<Unit> onShow;
    public View frame;

    public final void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public final void setUrl(View url) {
        this.url = url;
    }

    public final void setOnCancel(Function0<Unit> onCancel) {
        this.onCancel = onCancel;
    }

    public final void setOnShow(Function0<Unit> onShow) {
        this.onShow = onShow;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (frame == null || !cacheEnabled) {
            frame = new FrameLayout(inflater.getContext());
        } else if (frame.getParent() instanceof ViewGroup) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (onShow != null) {
            onShow.invoke();
        }
    }

    public final void release() {
        if (onCancel != null) {
            onCancel.invoke();
        }
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
