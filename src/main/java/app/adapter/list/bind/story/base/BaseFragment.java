package app.adapter.list.bind.story.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

// The story pages' fragment base: inflates getLayoutId(), then sets up the views, the listeners
// and the data, in that order.
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    public void initView() {
    }

    public abstract void initListener();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }
}
