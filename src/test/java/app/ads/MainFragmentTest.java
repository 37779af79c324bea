package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.filter.camera.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.core.common.lib.promo.schedule.IntervalChecker;
import weltera.NoScrollViewPager;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    @Test
    public void showsTabBarAndPagerAndSwitchesPagesOnTabClicks() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainFragment fragment = new MainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        View root = fragment.getView();
        NoScrollViewPager pager = root.findViewById(R.id.main_view_pager);
        assertNotNull(pager.getAdapter());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.bottom_nav_view).getVisibility());
        assertEquals(activity.getString(R.string.cr), ((TextView) root.findViewById(R.id.tv_tab_1)).getText().toString());

        ClickGuard.lastClickTime = 0L; // no click of an earlier test within the guard's interval
        root.findViewById(R.id.ll_tab_3).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(true, root.findViewById(R.id.iv_tab_3).isSelected());
    }

    @Test
    public void aStoreRouteDueAfterTheScreenIsGoneIsDropped() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainFragment fragment = new MainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        fragment.openStore();
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(fragment.getView());
    }

    @Test
    public void promoDialogShowsOnResumeAtMostOnceADay() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainFragment fragment = new MainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        assertNotNull(first);
        assertTrue(first.isShowing());
        assertTrue(IntervalChecker.lastShown() > 0);
        first.dismiss();

        fragment.onResume();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, ShadowDialog.getLatestDialog());
    }
}
