package app.library.template.page.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.library.template.page.listener.OnTabVisibilityListener;

// A tab's page of the topic page, in the tab's indicator colour; it tells its listener when it is
// shown and hidden.
public final class TemplateListFragment extends Fragment {
    private static final String ARG_COLOR = "color";
    private OnTabVisibilityListener listener;

    public TemplateListFragment() {
    }

    public TemplateListFragment(int color) {
        Bundle args = new Bundle();
        args.putInt(ARG_COLOR, color);
        setArguments(args);
    }

    public final void setListener(OnTabVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        page.setBackgroundColor(getArguments() == null ? 0 : getArguments().getInt(ARG_COLOR));
        return page;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) {
            listener.onTabShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (listener != null) {
            listener.onTabHide();
        }
    }
}
