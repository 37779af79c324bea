package app.base.ui.page.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

// The page base of the home pages: onCreateView(Bundle) sets the page's content with setContentView,
// and the page's presenter follows the page's lifecycle (setupRenderer).
public class BasePageFragment extends Fragment {
    private LayoutInflater inflater;
    private ViewGroup container;
    private View contentView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        contentView = null;
        onCreateView(savedInstanceState);
        return contentView;
    }

    public void onCreateView(Bundle savedInstanceState) {
    }

    public final void setContentView(int layoutRes) {
        contentView = inflater.inflate(layoutRes, container, false);
    }

    public final View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    // The page has settled after a change of page.
    public void onPageIdle() {
    }

    public final void setupRenderer(LifecycleObserver presenter) {
        getLifecycle().addObserver(presenter);
    }
}
