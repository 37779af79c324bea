package app.adapter.list.bind.util.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

// The tab host's page, which nothing in the tree describes further: an empty page.
public final class EmptyPageFragment extends Fragment {
    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public static final class Companion {
        public final EmptyPageFragment newInstance() {
            return new EmptyPageFragment();
        }
    }
}
