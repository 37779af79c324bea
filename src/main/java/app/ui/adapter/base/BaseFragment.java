/*
 * Fragment base in which subclasses build their view inside initView by calling setContentView,
 * instead of overriding onCreateView. onCreateView stores the inflater and container, calls
 * initView, then returns the root that was set, or the Fragment default when none was.
 * onDestroyView clears the inflater, container and root. Because of that, setContentView(int)
 * works only while the view exists, and findViewById returns null when no root is set.
 */
package app.ui.adapter.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public LayoutInflater CACHE_KEY_PREFIX;
    public View LAST_CLEAN_TIME_KEY;
    public ViewGroup CHECK_KEY_FORMAT;
    public Context LAST_UPDATE_KEY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //可能这 getActivity 返回为空
        LAST_UPDATE_KEY = getActivity().getApplicationContext();
    }

    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before initView runs, so setContentView(int) can inflate against this container.
        this.CACHE_KEY_PREFIX = inflater;
        this.CHECK_KEY_FORMAT = container;
        initView(savedInstanceState);
        return LAST_CLEAN_TIME_KEY == null ? super.onCreateView(inflater, container, savedInstanceState) : LAST_CLEAN_TIME_KEY;
    }

    public View getRootView() {
        return this.LAST_CLEAN_TIME_KEY;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.LAST_CLEAN_TIME_KEY = null;
        this.CHECK_KEY_FORMAT = null;
        this.CACHE_KEY_PREFIX = null;
    }

    public Context getAppContext() {
        return this.LAST_UPDATE_KEY;
    }

    public void setContentView(View view) {
        this.LAST_CLEAN_TIME_KEY = view;
    }

    public void setContentView(int id) {
        LayoutInflater layoutInflater = this.CACHE_KEY_PREFIX;
        // attachToRoot is false because onCreateView returns this view for the framework to
        // attach.
        setContentView((ViewGroup) layoutInflater.inflate(id, this.CHECK_KEY_FORMAT, false));
    }

    public final <T extends View> T findViewById(@IdRes int id) {
        View view = this.LAST_CLEAN_TIME_KEY;
        if (view != null) {
            return view.findViewById(id);
        }
        return null;
    }
}
