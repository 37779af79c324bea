package app.ui.slot.adlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

// The base of the list pages: onInitView sets the page's layout (setContentLayout), and the page's presenter
// (setCallback) follows the page's lifecycle.
public class ListPageFragment extends Fragment {
    private int contentLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onInitView(savedInstanceState);
        return contentLayout == 0 ? null : inflater.inflate(contentLayout, container, false);
    }

    public void onInitView(Bundle savedInstanceState) {
    }

    public final void setContentLayout(int layoutRes) {
        contentLayout = layoutRes;
    }

    public final void setCallback(LifecycleObserver presenter) {
        getLifecycle().addObserver(presenter);
    }

    // The page still shows its view.
    public final boolean isViewReady() {
        return isAdded() && getView() != null;
    }
}
