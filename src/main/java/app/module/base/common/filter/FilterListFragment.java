package app.module.base.common.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.module.base.common.data.category.model.CategoryItem;
import app.module.base.common.data.category.repo.source.CategoryRepository;
import app.module.base.common.data.category.repo.source.FilterData;
import weltera.ComparePhotoActivity2;

// A page of the filter editor: the filters of one category, in a row; a tap applies one.
public final class FilterListFragment extends Fragment {
    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(inflater.getContext());
        CategoryItem category = CategoryRepository.INSTANCE.get(requireArguments().getString("id"));
        for (int i = 0; category != null && i < category.filters.size(); i++) {
            FilterData filter = category.filters.get(i);
            TextView item = new TextView(inflater.getContext());
            item.setText(filter.name);
            item.setPadding(24, 24, 24, 24);
            item.setOnClickListener(v -> {
                if (getActivity() instanceof ComparePhotoActivity2) {
                    ((ComparePhotoActivity2) getActivity()).onFilterSelected(filter);
                }
            });
            row.addView(item);
        }
        return row;
    }

    public static final class Companion {
        public final FilterListFragment newInstance(String name, String id) {
            Bundle args = new Bundle();
            args.putString("name", name);
            args.putString("id", id);
            FilterListFragment fragment = new FilterListFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
