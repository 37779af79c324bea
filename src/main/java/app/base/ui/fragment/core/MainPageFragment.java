package app.base.ui.fragment.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

// The page base of the main screen's pages: onCreateContent sets the page's layout, which the
// view is inflated from; refreshUi brings the page up to date with the app's state.
public class MainPageFragment extends Fragment {
    private int contentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateContent(savedInstanceState);
    }

    public void onCreateContent(Bundle bundle) {
    }

    public final void setContentLayout(int layoutRes) {
        contentLayout = layoutRes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentLayout == 0 ? null : inflater.inflate(contentLayout, container, false);
    }

    public void refreshUi() {
    }
}
