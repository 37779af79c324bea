/*
 * Builds a store screen with a tab strip tied to a swipeable pager that holds one fragment per
 * category, above a state layout that shows loading, empty, error or content. setupTabs must run
 * first. It fills pageMap with one StorePageModel per category id and sets up the pager, and every
 * later per-page method looks up a model in that map and does nothing when the map or the entry is
 * absent. Page selections and shuffle clicks go to the single OnTabChangedListener, if one is set.
 * A LoadStatus is turned into a layout state by setPageKey and into a page action by updateByKey.
 */
package weltera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.event.core.ReloadCallback;
import com.jd.ad.sdk.device.DisplayUtils;
import app.adapter.list.bind.StringDecoder;
import com.nornevio.llmbzly.R;
import app.module.core.feature.store.config.PageConfig;
import app.module.core.feature.store.data.common.model.StoreItem;
import app.module.core.feature.store.data.common.model.StoreItemGroup;
import app.module.core.feature.store.data.core.LoadStatus;
import app.module.core.feature.store.data.model.Category;
import app.module.core.feature.store.page.common.CategoryPagerAdapter;
import app.module.core.feature.store.page.common.StorePageModel;
import app.module.core.feature.store.page.factory.StorePageFragment;
import app.module.core.feature.store.page.factory.PageFactory;
import app.text.core.common.format.LocalizedTitle;
import app.widget.core.core.core.list.OnItemClickListener;
import weltera.StateLayout.LayoutState;

public final class EditStoreView extends FrameLayout {
    public TabLayout tabLayout;
    public LinearLayout container;
    public StateLayout exceptionLayout;
    public TextView shuffleView;
    /**
     * Only stored by setShuffleVisible; the label changes only when updateShuffleVisibility is
     * called.
     */
    public boolean shuffleVisible;

    /**
     * Height in pixels from the exception_height attribute, 0 when the attribute is absent; it is
     * applied to the state layout's height in the constructor.
     */
    public int exceptionHeight;

    public NoScrollViewPager viewPager;
    /**
     * Same list and order as given to setupTabs, so index i matches pager position i; null until
     * setupTabs runs.
     */
    public List<Category> categories;


    public OnTabChangedListener tabChangedListener;
    /**
     * Keyed by category getId(); it is null before setupTabs, and each setupTabs call replaces it
     * with a new map.
     */
    public HashMap<Integer, StorePageModel> pageMap;

    public interface OnTabChangedListener {
        void onTabSelected(int position);
        void onTabClick();
    }

    public EditStoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public EditStoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray must be recycled once the attribute is read, which the line after next
        // does.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EditStoreViewV2, defStyleAttr, 0);
        exceptionHeight = array.getDimensionPixelSize(R.styleable.EditStoreViewV2_exception_height, 0);
        array.recycle();
        // Inflating with this view as root attaches the layout's children, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_edit_store_v2, this);
        container = findViewById(R.id.ll_container);
        exceptionLayout = findViewById(R.id.exception_layout);
        tabLayout = findViewById(R.id.tablayout);
        shuffleView = findViewById(R.id.tv_shuffle);
        
        // The pager is created in code, not inflated, and gets a generated id because Android
        // saves and restores view state only for views that have an id.
        viewPager = new NoScrollViewPager(getContext());
        viewPager.setId(View.generateViewId());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(params);
        viewPager.setNoScroll(false);
        container.addView(viewPager);

        // The height is changed in place before the first layout pass, so the first measure picks
        // it up without a requestLayout call.
        exceptionLayout.getLayoutParams().height = exceptionHeight;
        // Stays NONE until setupTabs switches it to LOADING.
        exceptionLayout.setLayoutState(LayoutState.NONE);


        // The icon goes in the start slot and is wrapped so that it dims while pressed.
        shuffleView.setCompoundDrawablesWithIntrinsicBounds(createPressedDrawable(ContextCompat.getDrawable(context, R.drawable.icon_shuffle_red)), null, null, null);

        // The field is read at click time, so a listener set after construction still gets clicks.
        shuffleView.setOnClickListener((v) -> {
            OnTabChangedListener listener = tabChangedListener;
            if (listener != null) {
                listener.onTabClick();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                OnTabChangedListener listener = tabChangedListener;
                if (listener != null) {
                    listener.onTabSelected(position);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final List<Category> getCategoriesList() {
        return categories;
    }

    /**
     * Uses the category at the pager's current position and returns its getCategoryId, or -1 when
     * the list is null or empty; that value comes from getCategoryId, not the getId used as the
     * pageMap key.
     */
    public final int getCurrentCategoryId() {
        List<Category> list = categories;
        Category category = list == null || list.isEmpty() ? null : list.get(viewPager.getCurrentItem());
        return category == null ? -1 : category.getCategoryId();
    }

    public final OnTabChangedListener getTabChangedListener() {
        return tabChangedListener;
    }

    /**
     * On reload the state layout first returns to NONE, then the listener runs and gets this whole
     * view as its argument.
     */
    public final void setReloadOnclickListener(View.OnClickListener listener) {
        exceptionLayout.setReloadOnclickListener(new StateLayout.OnReloadListener() {
            @Override
            public void onReload() {
                exceptionLayout.setLayoutState(LayoutState.NONE);
                listener.onClick(EditStoreView.this);
            }
        });
    }

    public final void setTabChangedListener(OnTabChangedListener onTabChangedListener) {
        tabChangedListener = onTabChangedListener;
    }

    /**
     * Only GONE adds a 10dp top margin to the pager; setting VISIBLE later does not remove a
     * margin that was already added.
     */
    public final void setTabVisibility(int visibility) {
        tabLayout.setVisibility(visibility);
        if (tabLayout.getVisibility() == View.GONE) {
            ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
            if (lp == null) throw new NullPointerException(StringDecoder.onShuffleClick(""));
            // The cast holds because the constructor gave the pager LinearLayout.LayoutParams.
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) lp;
            lp1.topMargin = DisplayUtils.dpToPx(getContext(), 10f);
        }
    }

    /**
     * Each category gets a model, a fragment and a tab. The pager adapter is set, then every tab
     * gets a custom title view. isAutoCache is not read here.
     */
    public final void setupTabs(List<Category> categories,
                                Boolean isAutoCache,
                                PageConfig layoutType,
                                OnItemClickListener listener,
                                String pageName,
                                int pageType,
                                FragmentManager fragmentManager) {
        // The loading state stays until setPageKey sets another state.
        exceptionLayout.setLayoutState(LayoutState.LOADING);
        // Item clicks are on only for page types 0, 1, 7 and 8; for example, type 7 gives true and
        // type 3 gives false.
        boolean itemClick = pageType == 0 || pageType == 1 || pageType == 7 || pageType == 8;

        ArrayList<StorePageFragment> pageItems = new ArrayList<>();
        // A new map, so models from an earlier setupTabs call can no longer be reached through
        // this view.
        pageMap = new HashMap<>();

        this.categories = categories;
        for (Category category : categories) {
            int id = category.getId();
            String title = category.getName();
            
            StorePageModel hybridPresenterFactory = new StorePageModel(id, title,itemClick);

            hybridPresenterFactory.setCategories(layoutType);
            hybridPresenterFactory.setListener(listener);
            hybridPresenterFactory.setKey(pageName);
            Map<Integer, StorePageModel> map = pageMap;
            // If two categories share an id, the later model replaces the earlier one in the map,
            // but both still get a fragment and a tab.
            map.put(id, hybridPresenterFactory);
            // The fragment's kind depends on pageType, and the fragment is bound to the same model
            // instance that was stored in the map, so later map lookups reach the page shown.
            StorePageFragment item = PageFactory.create(id, title, pageType);
            item.bind(false, hybridPresenterFactory);
            pageItems.add(item);
            tabLayout.addTab(tabLayout.newTab());
        }

        // With autoRefresh false, the tab strip does not re-read the adapter when the adapter's
        // data set changes.
        tabLayout.setupWithViewPager(viewPager, false);

        CategoryPagerAdapter adapter = new CategoryPagerAdapter(pageItems, fragmentManager);

        viewPager.setAdapter(adapter);

        // Goes from index 0 to lastIndex; an empty list gives lastIndex -1 and skips the title
        // views.
        int lastIndex = categories.size() - 1;
        if (0 <= lastIndex) {
            int i = 0;
            while (true) {
                // attachToRoot is false because the tab takes ownership of the view through
                // setCustomView.
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_tab_item_layout_v2, tabLayout, false);

                TextView tabItemTitle = inflate.findViewById(R.id.tv_tab_item_title);
                tabItemTitle.setVisibility(View.VISIBLE);

                TextView tabMissionItemTitle = inflate.findViewById(R.id.tv_tab_mission_item_title);
                tabMissionItemTitle.setVisibility(View.GONE);
                // The plain title is shown and the mission title is hidden; the text goes through
                // LocalizedTitle before display.
                tabItemTitle.setText(LocalizedTitle.INSTANCE.getTitle(categories.get(i).getTitle()));

                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                if (tabAt != null) {
                    tabAt.setCustomView(inflate);
                }

                // Returning from the method ends the loop after the last tab; no code follows it.
                if (i == lastIndex) {
                    return;
                } else {
                    i += 1;
                }
            }
        }
    }

    /**
     * Like the other per-page setters, the call is dropped silently when setupTabs has not run or
     * the key has no model.
     */
    public final void updatePageItems(int key, List<? extends StoreItem> items, boolean isContent) {
        HashMap<Integer, StorePageModel> hashMap = pageMap;
        if (hashMap != null) {
            StorePageModel resourceIds = hashMap.get(key);
            if (resourceIds != null) {
                resourceIds.update(items, isContent);
            }
        }
    }

    /**
     * The model is looked up by currentPage, not by a category id; a null currentPage finds
     * nothing unless the map holds a null key.
     */
    public final void bindPage(Integer pageSize, Integer currentPage, String langCode, StoreItem callback) {
        Map<Integer, StorePageModel> map = pageMap;
        if (map != null) {
            StorePageModel resourceIds = map.get(currentPage);
            if (resourceIds != null) {
                resourceIds.bind(pageSize, currentPage, langCode, callback);
            }
        }
    }

    public final void setShuffleVisible(boolean visible) {
        shuffleVisible = visible;
    }

    public final void setPageData(int page, List<StoreItemGroup> items, boolean append) {
        HashMap<Integer, StorePageModel> hashMap = pageMap;
        if (hashMap != null) {
            StorePageModel resourceIds = hashMap.get(page);
            if (resourceIds != null) {
                resourceIds.setItems(items, append);
            }
        }
    }

    /**
     * Does nothing before setupTabs, because the pager has no adapter and instanceof fails on
     * null.
     */
    public final void refreshAdapter() {
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter instanceof CategoryPagerAdapter) {
            CategoryPagerAdapter categoryAdapter = (CategoryPagerAdapter) pagerAdapter;
            categoryAdapter.refresh();
        }
    }

    /**
     * The model whose key equals category gets updateTitle, and every other model gets clearTitle
     * with the same text; for example, with keys 3, 5 and 9 and category 5, key 5 is updated and
     * keys 3 and 9 are cleared.
     */
    public final void updatePageTitle(int category, String title) {
        HashMap<Integer, StorePageModel> hashMap = pageMap;
        if (hashMap != null) {
            for (Integer key : hashMap.keySet()) {
                // The null check must come first, because key != category unboxes key and would
                // throw on null.
                if (key == null || key != category) {
                    StorePageModel hybridPresenterFactory = hashMap.get(key);
                    if (hybridPresenterFactory == null) {
                        continue;
                    } else {
                        hybridPresenterFactory.clearTitle(title);
                    }
                } else {
                    StorePageModel hybridPresenterFactory = hashMap.get(key);
                    if (hybridPresenterFactory == null) {
                        continue;
                    } else {
                        hybridPresenterFactory.updateTitle(title);
                    }
                }
            }
        }
    }

    /**
     * Detaches the layout config and the click listener from every model and resets each one; the
     * models stay in the map.
     */
    public final void clearPageListeners() {
        Map<Integer, StorePageModel> map = pageMap;
        if (map != null) {
            for (Map.Entry<Integer, StorePageModel> result : map.entrySet()) {
                result.getValue().setCategories(null);
                result.getValue().setListener(null);
                result.getValue().reset(null);
            }
        }
    }

    public final void refreshPage(Integer currentPage) {
        Map<Integer, StorePageModel> map = pageMap;
        if (map != null) {
            StorePageModel resourceIds = map.get(currentPage);
            if (resourceIds != null) {
                resourceIds.refresh();
            }
        }
    }

    /**
     * LAST_CLEAN_TIME_KEY shows EMPTY, TEMPLATE_KEY shows ERROR, and every other status shows
     * CONTENT; a null status throws when the switch unboxes it.
     */
    public final void setPageKey(LoadStatus loadStatus) {
        switch (loadStatus) {
            case LAST_CLEAN_TIME_KEY:
                exceptionLayout.setLayoutState(LayoutState.EMPTY);
                break;
            case KEY_PREFIX:
            case LAST_UPDATE_KEY:
            case CHECK_KEY_FORMAT:
            case CACHE_DIR_NAME:
            case PREF_RECORDS_KEY:
                exceptionLayout.setLayoutState(LayoutState.CONTENT);
                break;
            case TEMPLATE_KEY:
                exceptionLayout.setLayoutState(LayoutState.ERROR);
                break;
            case CACHE_KEY_PREFIX:
                exceptionLayout.setLayoutState(LayoutState.CONTENT);
                break;
            default:
                exceptionLayout.setLayoutState(LayoutState.CONTENT);
                break;
        }
    }

    public final void setPageListener(int i, String str, ReloadCallback cb) {
        HashMap<Integer, StorePageModel> hashMap = this.pageMap;
        if (hashMap != null) {
            StorePageModel resourceIds = (StorePageModel) hashMap.get(Integer.valueOf(i));
            if (resourceIds != null) {
                resourceIds.setReloadListener(str, cb);
            }
        }
    }

    /**
     * Applies the flag stored by setShuffleVisible; visible becomes VISIBLE and hidden becomes
     * GONE, so a hidden label takes no space.
     */
    public final void updateShuffleVisibility() {
        shuffleView.setVisibility(shuffleVisible ? View.VISIBLE : View.GONE);
    }

    public final void setPageCount(int category, String title, int count) {
        HashMap<Integer, StorePageModel> hashMap = pageMap;
        if (hashMap != null) {
            StorePageModel resourceIds = hashMap.get(category);
            if (resourceIds != null) {
                resourceIds.setCount(title, count);
            }
        }
    }

    // The pressed state shows a half-transparent copy of the drawable.
    public final StateListDrawable createPressedDrawable(Drawable drawable) {
        // With a null drawable, or one that has no constant state, the pressed entry is null.
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable pressed = null;
        Drawable.ConstantState state = drawable == null ? null : drawable.getConstantState();
        if (state != null) {
            // newDrawable followed by mutate gives the copy its own state, so changing its alpha
            // does not dim the original drawable.
            Drawable copy = state.newDrawable();
            if (copy != null) {
                pressed = copy.mutate();
            }
        }

        if (pressed != null) {
            // 128 out of 255 opaque.
            pressed.setAlpha(128);
        }
        // A StateListDrawable uses the first entry that matches, and the empty state set matches
        // every state, so it must be added last or the pressed entry would never be used.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[0], drawable);
        return stateListDrawable;
    }

    public final void resetPage(Integer currentPage) {
        Map<Integer, StorePageModel> map = pageMap;
        if (map != null) {
            StorePageModel resourceIds = map.get(currentPage);
            if (resourceIds != null) {
                resourceIds.reset();
            }
        }
    }

    public final void setPageInfo(int page, String interval, String info) {
        HashMap<Integer, StorePageModel> hashMap = pageMap;
        if (hashMap != null) {
            StorePageModel resourceIds = hashMap.get(page);
            if (resourceIds != null) {
                resourceIds.setInfo(interval, info);
            }
        }
    }

    public final void reloadPage(Integer currentPage) {
        Map<Integer, StorePageModel> map = pageMap;
        if (map != null) {
            StorePageModel resourceIds = map.get(currentPage);
            if (resourceIds != null) {
                resourceIds.reload();
            }
        }
    }

    /**
     * Matches setPageKey case for case: LAST_CLEAN_TIME_KEY resets the page, TEMPLATE_KEY
     * refreshes it, and every other status reloads it. currentPage is boxed and used as the
     * pageMap key.
     */
    public final void updateByKey(LoadStatus loadStatus, int currentPage) {
        switch (loadStatus) {
            case LAST_CLEAN_TIME_KEY:
                resetPage(currentPage);
                break;
            case KEY_PREFIX:
            case LAST_UPDATE_KEY:
            case CHECK_KEY_FORMAT:
            case CACHE_DIR_NAME:
            case PREF_RECORDS_KEY:
                reloadPage(currentPage);
                break;
            case TEMPLATE_KEY:
                refreshPage(currentPage);
                break;
            case CACHE_KEY_PREFIX:
                reloadPage(currentPage);
                break;
            default:
                reloadPage(currentPage);
                break;
        }
    }
}
