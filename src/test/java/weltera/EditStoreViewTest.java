package weltera;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.module.core.feature.store.config.PageConfig;
import app.module.core.feature.store.data.common.model.StoreItem;
import app.module.core.feature.store.data.common.model.StoreItemGroup;
import app.module.core.feature.store.data.core.LoadStatus;
import app.module.core.feature.store.data.model.Category;
import app.module.core.feature.store.page.common.CategoryPagerAdapter;
import app.module.core.feature.store.page.factory.StorePageFragment;

@RunWith(RobolectricTestRunner.class)
public class EditStoreViewTest {
    @Test
    public void theStoreShowsATabAndPageACategoryItsMaterialsAndHandsOnAPickedOne() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditStoreView store = new EditStoreView(activity, null);
        activity.setContentView(store);
        List<String> picked = new ArrayList<>();
        store.setupTabs(Arrays.asList(new Category(1, 11, "a", Collections.singletonMap("en", "Stickers")),
                        new Category(2, 12, "b", Collections.singletonMap("en", "Frames"))),
                false, new PageConfig(3), (page, category, item) -> picked.add(page + "/" + category + "/" + item.id),
                "store", 0, activity.getSupportFragmentManager());
        assertEquals(StateLayout.LayoutState.LOADING, store.exceptionLayout.layoutState);
        assertEquals(2, store.tabLayout.getTabCount());
        assertEquals("Frames", ((TextView) store.tabLayout.getTabAt(1).getCustomView().findViewById(com.nornevio.llmbzly.R.id.tv_tab_item_title)).getText().toString());

        store.setPageData(1, Collections.singletonList(new StoreItemGroup("New", Arrays.asList(new StoreItem("s1", "Star"), new StoreItem("s2", "Moon")))), false);
        store.setPageKey(LoadStatus.KEY_PREFIX);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StateLayout.LayoutState.CONTENT, store.exceptionLayout.layoutState);
        StorePageFragment page = ((CategoryPagerAdapter) store.viewPager.getAdapter()).pages.get(0);
        RecyclerView list = page.list;
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("[store/1/s2]", picked.toString());
        assertEquals(11, store.getCurrentCategoryId());
    }

    @Test
    public void aStoreOfNoCategoriesHasNoCurrentCategory() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditStoreView store = new EditStoreView(activity, null);
        store.setupTabs(Collections.emptyList(), false, new PageConfig(3), (page, category, item) -> { },
                "store", 0, activity.getSupportFragmentManager());
        assertEquals(-1, store.getCurrentCategoryId());
    }
}
