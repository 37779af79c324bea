package app.base.list.list.list;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.AppContextHolder;

// The lazy page base of the list screens: inflates the layout that onInit sets, runs onLazyLoad
// once, when the page is first shown after lazy loading was enabled, and answers the page's state.
public class LazyPageFragment extends Fragment {
    public int contentLayout;
    public boolean lazyLoadEnabled;
    public boolean lazyLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInit(savedInstanceState);
    }

    public void onInit(Bundle savedInstanceState) {
    }

    public final void setContentLayout(int layoutRes) {
        contentLayout = layoutRes;
    }

    public final void setLayout(int layoutRes) {
        setContentLayout(layoutRes);
    }

    public final void setContentView(int layoutRes) {
        setContentLayout(layoutRes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentLayout == 0 ? null : inflater.inflate(contentLayout, container, false);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onActivityCreated();
    }

    // Runs once the page's view and its host are ready.
    public void onActivityCreated() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lazyLoadEnabled && !lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    public void onLazyLoad() {
    }

    public void onRefresh() {
    }

    public final void setLazyLoadEnabled(boolean enabled) {
        lazyLoadEnabled = enabled;
    }

    public final void setLoaded(boolean enabled) {
        setLazyLoadEnabled(enabled);
    }

    public final boolean isPageDestroyed() {
        return getView() == null || !isAdded();
    }

    public final boolean isViewDestroyed() {
        return isPageDestroyed();
    }

    public final boolean isUserVisible() {
        return isResumed() && !isHidden();
    }

    public final Context getSafeContext() {
        Context context = getContext();
        return context != null ? context : AppContextHolder.getContext();
    }

    @SuppressWarnings("deprecation")
    public final boolean hasNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getSafeContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public final boolean isNetworkError() {
        return !hasNetwork();
    }

    // The page fragment that the pager in the given container keeps for this position, else the new one.
    public final Fragment newFragment(int position, String containerId, Fragment fragment) {
        Fragment kept = getChildFragmentManager().findFragmentByTag("android:switcher:" + containerId + ":" + position);
        return kept != null ? kept : fragment;
    }

    public final Fragment obtainFragment(int position, String containerId, Fragment fragment) {
        return newFragment(position, containerId, fragment);
    }
}
