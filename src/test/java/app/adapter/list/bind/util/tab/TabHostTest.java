package app.adapter.list.bind.util.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.filter.camera.lite.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TabHostTest {
    @Test
    public void tabHostShowsItsTitledPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        host.setId(View.generateViewId());
        activity.setContentView(host);
        BaseCallback tabs = new BaseCallback();
        activity.getSupportFragmentManager().beginTransaction().add(host.getId(), tabs).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabLayout = tabs.getView().findViewById(R.id.template_tab_layout);
        ViewPager pager = tabs.getView().findViewById(R.id.template_vp);
        assertEquals(1, tabLayout.getTabCount());
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(((BaseCallback.TabPagerAdapter) pager.getAdapter()).getItem(0) instanceof EmptyPageFragment);
        tabLayout.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
    }
}
