package app.framework.base.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.AppContextHolder;

// The page base: preCreate sets the page's layout, the view is inflated from it, and lazyLoad
// runs once, when the page is first shown.
public class BaseFragment extends Fragment {
    private int contentLayout;
    private boolean loaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preCreate(savedInstanceState);
    }

    public void preCreate(Bundle savedInstanceState) {
    }

    public final void setContentViewLayout(int layoutRes) {
        contentLayout = layoutRes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentLayout == 0 ? null : inflater.inflate(contentLayout, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    public void lazyLoad() {
    }

    public final Context getHostContext() {
        Context context = getContext();
        return context != null ? context : AppContextHolder.getContext();
    }

    // The page that the pager in the given container keeps for this position, else the new one.
    public final Fragment getCachedFragment(int position, String containerId, Fragment fragment) {
        Fragment kept = getChildFragmentManager().findFragmentByTag("android:switcher:" + containerId + ":" + position);
        return kept != null ? kept : fragment;
    }
}
