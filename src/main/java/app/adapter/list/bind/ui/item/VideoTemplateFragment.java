package app.adapter.list.bind.ui.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.list.bind.ui.adapter.TemplateGridAdapter;

// One subject tab's page: the tab's templates in a grid, loaded when the tab is first selected
// and again on refresh.
public final class VideoTemplateFragment extends Fragment {
    public static final Factory sessionStateCallback = new Factory();

    public TemplateGridAdapter adapter;

    public static final class Factory {
        public final VideoTemplateFragment newInstance(int subject, int position) {
            Bundle args = new Bundle();
            args.putInt("subject", subject);
            args.putInt("position", position);
            VideoTemplateFragment fragment = new VideoTemplateFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    public final TemplateGridAdapter getAdapter() {
        if (adapter == null) {
            Bundle args = requireArguments();
            adapter = new TemplateGridAdapter(args.getInt("subject") + ":" + args.getInt("position"));
        }
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        list.setAdapter(getAdapter());
        return list;
    }

    public final void onSelected() {
        if (getAdapter().getItemCount() == 0) {
            refresh();
        }
    }

    public final void refresh() {
        getAdapter().reload();
    }
}
