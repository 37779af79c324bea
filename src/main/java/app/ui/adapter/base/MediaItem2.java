/*
 * Fragment that delays its real setup until the page first becomes visible, driven by
 * setUserVisibleHint. If the view is created while hidden, the root is a FrameLayout placeholder.
 * The first setUserVisibleHint(true) then runs lazyInit, and its setContentView calls fill that
 * placeholder. The framework pause, resume, start and stop callbacks are final and are forwarded
 * as the lazy methods only after initialisation. lazyDestroy runs when the view is torn down.
 * Subclasses override the lazy methods and createView rather than the framework callbacks.
 */
package app.ui.adapter.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.adapter.list.bind.StringDecoder;

public class MediaItem2 extends BaseFragment {
    /**
     * Argument key read in initView that turns lazy loading on or off for one instance.
     */
    public static final String PAGE_URL_PATH = StringDecoder.INSTANCE("");
    /**
     * 是否已经执行了懒加载初始化
     */
    public boolean PREF_RECORDS_KEY = false;
    /**
     * 默认开启懒加载
     */
    public boolean CACHE_DIR_NAME = true;
    /**
     * 标识当前Fragment是否可见
     * -1代表未初始化
     * 0代表不可见
     * 1代表可见
     */
    public int KEY_BUILDER = -1;
    // 是否已分发 lazyStart
    public boolean handler = false;
    //用来保存onCreatedView 时携带过来的参数 供延迟加载使用；
    public Bundle KEY_PREFIX;
    /**
     * Root placeholder used while initialisation is deferred; setContentView later replaces its
     * children.
     */
    public FrameLayout TEMPLATE_KEY;

    @Deprecated
    @Override
    public final void onPause() {
        super.onPause();
        // Lazy callbacks are forwarded only after lazyInit has run, which PREF_RECORDS_KEY
        // records.
        if (PREF_RECORDS_KEY) {
            lazyPause();
        }
    }

    public void lazyPause() {

    }

    @Deprecated
    @Override
    public final void onResume() {
        super.onResume();
        // A hidden page is not resumed here; setUserVisibleHint resumes it once it becomes
        // visible.
        if (PREF_RECORDS_KEY && getUserVisibleHint()) {
            lazyResume();
        }
    }

    public void lazyResume() {

    }

    @Deprecated
    @Override
    public final void onStart() {
        super.onStart();
        // handler blocks a second lazyStart without a lazyStop in between, because
        // setUserVisibleHint can also start the page.
        if (PREF_RECORDS_KEY && !handler && getUserVisibleHint()) {
            handler = true;
            lazyStart();
        }
    }

    public void lazyStart() {

    }

    @Deprecated
    @Override
    public final void onStop() {
        super.onStop();
        // Stops only after a start was dispatched, keeping lazyStart and lazyStop paired.
        if (PREF_RECORDS_KEY && handler && getUserVisibleHint()) {
            handler = false;
            lazyStop();
        }
    }

    public void lazyStop() {

    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Recorded so that initView, if it runs later, uses this value instead of
        // getUserVisibleHint.
        if (visible) {
            KEY_BUILDER = 1;
        } else {
            KEY_BUILDER = 0;
        }
        //可见性变化时 手动分发懒加载的生命周期
        if (visible && getRootView() != null) {
            //变为可见时 尚未初始化则先初始化 再 resume
            if (PREF_RECORDS_KEY) {
                lazyResume();
            } else {
                PREF_RECORDS_KEY = true;
                lazyInit(KEY_PREFIX);
                lazyResume();
            }
        }
        // This runs after the block above. For example, a page created hidden that becomes visible
        // gets lazyInit, then lazyResume, then lazyStart, in that order. Hiding an initialised
        // page dispatches lazyStop. Before the view exists the root is null, so only KEY_BUILDER
        // changes.
        if (PREF_RECORDS_KEY && getRootView() != null) {
            if (visible) {
                handler = true;
                lazyStart();
            } else {
                handler = false;
                lazyStop();
            }
        }
    }

    @Override
    public void setContentView(View view) {
        //未开启懒加载或根视图未挂载时走父类逻辑 否则替换占位容器中的内容
        if (!CACHE_DIR_NAME || getRootView() == null || getRootView().getParent() == null) {
            super.setContentView(view);
        } else {
            // Once onCreateView has returned the root and it is attached, replacing the stored
            // root would not change what is shown, so the content goes into the placeholder
            // instead.
            TEMPLATE_KEY.removeAllViews();
            TEMPLATE_KEY.addView(view);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        if (!CACHE_DIR_NAME || getRootView() == null || getRootView().getParent() == null) {
            super.setContentView(layoutResID);
        } else {
            TEMPLATE_KEY.removeAllViews();
            LayoutInflater layoutInflater = CACHE_KEY_PREFIX;
            // Inflated with the placeholder for layout params but not attached, so addView adds it
            // exactly once.
            View view = layoutInflater.inflate(layoutResID, TEMPLATE_KEY, false);
            TEMPLATE_KEY.addView(view);
        }
    }

    @Deprecated
    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        KEY_PREFIX = savedInstanceState;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Arguments can switch lazy loading off; the current field value is the default.
            CACHE_DIR_NAME = arguments.getBoolean(PAGE_URL_PATH, CACHE_DIR_NAME);
        }
        boolean isVisibleToUser;
        if (KEY_BUILDER == -1) {//初始化标志为-1 代表还没有调用过 setUserVisibleHint 此时取 getUserVisibleHint
            isVisibleToUser = getUserVisibleHint();
        } else if (KEY_BUILDER == 1) {
            isVisibleToUser = true;
        } else {
            isVisibleToUser = false;
        }
        // Visible at creation: initialise immediately, and lazyInit sets the real content.
        if (isVisibleToUser && !PREF_RECORDS_KEY) {
            PREF_RECORDS_KEY = true;
            lazyInit(savedInstanceState);
        } else {
            // Lazy loading off: initialise immediately even when the page is hidden.
            if (!CACHE_DIR_NAME) {
                PREF_RECORDS_KEY = true;
                lazyInit(savedInstanceState);
            } else {
                // Otherwise defer: the root becomes a full-size FrameLayout that holds
                // createView's optional placeholder, and lazyInit waits for
                // setUserVisibleHint(true).
                LayoutInflater inflater = CACHE_KEY_PREFIX;
                if (inflater == null) {
                    // Falls back to an inflater built from the application context when none was
                    // stored.
                    inflater = LayoutInflater.from(this.getAppContext());
                }
                TEMPLATE_KEY = new FrameLayout(inflater.getContext());
                View view = createView(inflater, TEMPLATE_KEY);
                if (view != null) {
                    TEMPLATE_KEY.addView(view);
                }
                TEMPLATE_KEY.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));
                super.setContentView(TEMPLATE_KEY);
            }
        }
    }

    public void lazyInit(Bundle savedInstanceState) {

    }

    @Deprecated
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (PREF_RECORDS_KEY) {
            lazyDestroy();
        }
        // Reset so that a recreated view runs lazyInit again.
        PREF_RECORDS_KEY = false;
    }

    public void lazyDestroy() {

    }

    /**
     * Optional placeholder shown until lazy initialisation; null leaves the FrameLayout empty.
     */
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
